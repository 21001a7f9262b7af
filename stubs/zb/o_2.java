package zb;

import io.flutter.plugin.common.MethodChannel;

/**
 * Stand-in for the Flutter engine's MethodChannel.Result under its shrunk name: a = success,
 * b = error, c = notImplemented; each forwards to the engine's reply.
 */
public final class o_2 {
    public final MethodChannel.Result reply;

    public o_2(MethodChannel.Result reply) {
        this.reply = reply;
    }

    public void a(Object result) {
        reply.success(result);
    }

    public void b(String errorCode, String errorMessage, Object errorDetails) {
        reply.error(errorCode, errorMessage, errorDetails);
    }

    public void c() {
        reply.notImplemented();
    }
}
