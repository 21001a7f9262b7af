package zb;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

/** Stand-in for the Flutter engine's MethodChannel under its shrunk name: b = setMethodCallHandler. */
public final class p_2 extends MethodChannel {
    public p_2(BinaryMessenger messenger, String name) {
        super(messenger, name);
    }

    public void b(n_2 handler) {
        setMethodCallHandler(handler);
    }
}
