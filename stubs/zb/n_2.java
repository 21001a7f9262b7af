package zb;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** Stand-in for the Flutter engine's MethodCallHandler under its shrunk name. */
public interface n_2 extends MethodChannel.MethodCallHandler {
    void onMethodCall(m_2 call, o_2 result);

    @Override
    default void onMethodCall(MethodCall call, MethodChannel.Result result) {
        onMethodCall(new m_2(call), new o_2(result));
    }
}
