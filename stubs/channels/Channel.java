package channels;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

/** Stand-in for the Flutter engine's MethodChannel under the name the key-value plugin uses. */
public class Channel extends MethodChannel {
    public Channel(BinaryMessenger messenger, String name) {
        super(messenger, name);
    }

    public void setCallHandler(CallHandler handler) {
        setMethodCallHandler(handler);
    }
}
