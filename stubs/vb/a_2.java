package vb;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;

/**
 * Stand-in for the Flutter engine's FlutterPluginBinding under its shrunk name: a = the application
 * context, c = the binary messenger.
 */
public final class a_2 {
    public final Context a;
    public final BinaryMessenger c;

    public a_2(FlutterPlugin.FlutterPluginBinding binding) {
        this.a = binding.getApplicationContext();
        this.c = binding.getBinaryMessenger();
    }
}
