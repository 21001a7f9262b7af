package channel;

import io.flutter.plugin.common.MethodChannel;

/**
 * Stand-in for the Flutter engine's MethodChannel.Result, as the plugins name it: the reply to one
 * method call. The (exception, code, message) form of error puts the exception in the details.
 */
public interface MethodResult extends MethodChannel.Result {
    default void error(Exception details, String errorCode, String errorMessage) {
        error(errorCode, errorMessage, details);
    }

    /** The engine's reply under this name. */
    static MethodResult of(MethodChannel.Result reply) {
        if (reply instanceof MethodResult) {
            return (MethodResult) reply;
        }
        return new MethodResult() {
            @Override
            public void success(Object result) {
                reply.success(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                reply.error(errorCode, errorMessage, errorDetails);
            }

            @Override
            public void notImplemented() {
                reply.notImplemented();
            }
        };
    }
}
