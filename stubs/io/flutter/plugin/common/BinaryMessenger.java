package io.flutter.plugin.common;

/**
 * Stand-in for the Flutter engine's BinaryMessenger, carrying method calls instead of encoded
 * bytes: the host registers a handler per channel, and sends calls to the Dart side.
 */
public interface BinaryMessenger {
    /** Registers (or, with null, removes) the host handler of a channel. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Sends a call from the host to the Dart side of a channel; callback may be null. */
    void send(String channel, MethodCall call, MethodChannel.Result callback);
}
