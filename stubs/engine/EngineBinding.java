package engine;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;

/** Stand-in for the Flutter engine's FlutterPluginBinding under the name the key-value plugin uses. */
public final class EngineBinding {
    public final Context context;
    public final BinaryMessenger messenger;

    public EngineBinding(FlutterPlugin.FlutterPluginBinding binding) {
        this.context = binding.getApplicationContext();
        this.messenger = binding.getBinaryMessenger();
    }
}
