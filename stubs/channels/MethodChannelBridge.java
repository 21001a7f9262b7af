package channels;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

/** Stand-in for the Flutter engine's MethodChannel under the name the downloader plugin uses. */
public class MethodChannelBridge extends MethodChannel {
    public MethodChannelBridge(BinaryMessenger messenger, String name) {
        super(messenger, name);
    }

    public void setHandler(MethodCallHandler handler) {
        setMethodCallHandler(handler);
    }

    public void invoke(String method, Object arguments, Result callback) {
        invokeMethod(method, arguments, callback);
    }
}
