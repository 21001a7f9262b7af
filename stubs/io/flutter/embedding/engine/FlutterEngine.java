package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Flutter engine (FlutterEngine), without a Dart VM: like the real engine it
 * registers the app's plugins through io.flutter.plugins.GeneratedPluginRegistrant (unless told
 * not to, as a background isolate's engine is), attaches them
 * with the application context and its messenger, attaches them to the host activity and hands
 * them that activity's results, and carries each method call from the Dart side to the handler a
 * plugin set on the call's channel (a thrown exception is answered as error "error", a channel
 * without handler as notImplemented, as the real engine does).
 */
public class FlutterEngine {
    private static final String TAG = "FlutterEngine";

    public final Context context;
    public final DartExecutor dartExecutor = new DartExecutor();
    private final Plugins plugins = new Plugins();
    private final List<PluginRegistry.ActivityResultListener> resultListeners = new ArrayList<>();
    private Activity activity;

    public FlutterEngine(Context context) {
        this(context, null, true);
    }

    /** dartVmArgs are unused here; a background isolate's engine passes false to register no plugins. */
    public FlutterEngine(Context context, String[] dartVmArgs, boolean automaticallyRegisterPlugins) {
        this.context = context.getApplicationContext();
        if (!automaticallyRegisterPlugins) {
            return;
        }
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getMethod("registerWith", FlutterEngine.class).invoke(null, this);
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "Tried to automatically register plugins with FlutterEngine but could not find or invoke the GeneratedPluginRegistrant.");
        }
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public Plugins getPlugins() {
        return plugins;
    }

    /** A call from the Dart side on a channel. */
    public void invokeFromDart(String channel, String method, Object arguments, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler = dartExecutor.handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
            return;
        }
        try {
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        } catch (RuntimeException e) {
            Log.e("MethodChannel#" + channel, "Failed to handle method call", e);
            reply.error("error", e.getMessage(), Log.getStackTraceString(e));
        }
    }

    /** The host activity came up: activity-aware plugins are attached to it. */
    public void attachToActivity(Activity host) {
        activity = host;
        for (FlutterPlugin plugin : plugins.all.values()) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(binding);
            }
        }
    }

    public void detachFromActivity() {
        for (FlutterPlugin plugin : plugins.all.values()) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
        activity = null;
    }

    /** An activity result of the host activity: true when a plugin handled it. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        for (PluginRegistry.ActivityResultListener listener : new ArrayList<>(resultListeners)) {
            handled = listener.onActivityResult(requestCode, resultCode, data) || handled;
        }
        return handled;
    }

    private final ActivityPluginBinding binding = new ActivityPluginBinding() {
        @Override
        public Activity getActivity() {
            return activity;
        }

        @Override
        public void addActivityResultListener(PluginRegistry.ActivityResultListener listener) {
            resultListeners.add(listener);
        }

        @Override
        public void removeActivityResultListener(PluginRegistry.ActivityResultListener listener) {
            resultListeners.remove(listener);
        }
    };

    /** The engine's plugin registry: one plugin per class, attached when added. */
    public final class Plugins {
        final Map<Class<?>, FlutterPlugin> all = new LinkedHashMap<>();

        public void add(FlutterPlugin plugin) {
            if (all.containsKey(plugin.getClass())) {
                Log.w(TAG, "Attempted to register plugin (" + plugin + ") but it was already registered with this FlutterEngine.");
                return;
            }
            all.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(context, dartExecutor));
            if (activity != null && plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(binding);
            }
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterPlugin> T get(Class<T> type) {
            return (T) all.get(type);
        }
    }
}
