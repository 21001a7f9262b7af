package channels;

import io.flutter.plugin.common.MethodCall;

/** Stand-in for the Flutter engine's MethodCall under the name the key-value plugin uses. */
public final class Call {
    public final String method;
    public final Object arguments;
    private final MethodCall call;

    public Call(MethodCall call) {
        this.call = call;
        this.method = call.method;
        this.arguments = call.arguments;
    }

    public <T> T argument(String key) {
        return call.argument(key);
    }
}
