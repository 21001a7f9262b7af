package io.flutter.plugin.common;

/**
 * Stand-in for the Flutter engine's EventChannel: a stream to the Dart side, opened and closed by
 * the Dart side's "listen" and "cancel" calls on the channel; each event goes to the Dart side as
 * a call "success" (or "error", "endOfStream") over the messenger.
 */
public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        if (handler == null) {
            messenger.setMethodCallHandler(name, null);
            return;
        }
        EventSink sink = new EventSink() {
            @Override
            public void success(Object event) {
                messenger.send(name, new MethodCall("success", event), null);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                messenger.send(name, new MethodCall("error", new Object[]{errorCode, errorMessage, errorDetails}), null);
            }

            @Override
            public void endOfStream() {
                messenger.send(name, new MethodCall("endOfStream", null), null);
            }
        };
        messenger.setMethodCallHandler(name, (call, result) -> {
            if ("listen".equals(call.method)) {
                handler.onListen(call.arguments, sink);
                result.success(null);
            } else if ("cancel".equals(call.method)) {
                handler.onCancel(call.arguments);
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
