/*
 * Registers an event channel when attached to the engine. Each Dart listen registers a
 * default-network callback, and each of its events posts a dispatch of the watcher to the main
 * looper. Cancel unregisters the callback, and detach cancels and then drops the stream handler.
 */
package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import app.dispatch2.DispatchRunnable;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.EventChannel;

/**
 * Host side of the connectivity plugin, event channel
 * "dev.fluttercommunity.plus/connectivity_status": while the Dart side listens, every change of
 * the default network sends the current connectivity types (DispatchRunnable kind 9) from the main
 * thread.
 */
public final class ConnectivityPlugin implements FlutterPlugin, EventChannel.StreamHandler {
    /**
     * Network callbacks arrive on a system thread; posting through this handler moves the sends to
     * the main thread, where Flutter event sinks must be used.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private EventChannel channel;
    private ConnectivityManager manager;
    /**
     * Null while no Dart listener is active, which lets onCancel skip unregistering a second time.
     */
    private ConnectivityManager.NetworkCallback callback;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        manager = (ConnectivityManager) binding.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        channel = new EventChannel(binding.getBinaryMessenger(), "dev.fluttercommunity.plus/connectivity_status");
        channel.setStreamHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Cancelling first unregisters a still-active callback, which would otherwise stay
        // registered with the system after detach.
        onCancel(null);
        channel.setStreamHandler(null);
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        // events::success adapts the Flutter sink to the watcher's EventSink, so each send becomes
        // a success event on the channel.
        NetworkWatcher watcher = new NetworkWatcher(new NetworkWatcher.Connectivity(manager), events::success);
        callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Available, capabilities-changed and lost all queue the same dispatch, which
                // reports the current types rather than the individual change.
                mainHandler.post(new DispatchRunnable(9, watcher));
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                mainHandler.post(new DispatchRunnable(9, watcher));
            }

            @Override
            public void onLost(Network network) {
                mainHandler.post(new DispatchRunnable(9, watcher));
            }
        };
        manager.registerDefaultNetworkCallback(callback);
        // Sends the state once without waiting for a change, so a new listener starts with a
        // value.
        mainHandler.post(new DispatchRunnable(9, watcher));
    }

    @Override
    public void onCancel(Object arguments) {
        // A second cancel, or a detach after a cancel, finds null and does nothing.
        if (callback != null) {
            manager.unregisterNetworkCallback(callback);
            callback = null;
        }
    }
}
