package channels;

import channel.MethodResult;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** Stand-in for the Flutter engine's MethodCallHandler under the name the key-value plugin uses. */
public interface CallHandler extends MethodChannel.MethodCallHandler {
    void onMethodCall(Call call, CallResult result);

    @Override
    default void onMethodCall(MethodCall call, MethodChannel.Result result) {
        onMethodCall(new Call(call), (CallResult) MethodResult.of(result));
    }
}
