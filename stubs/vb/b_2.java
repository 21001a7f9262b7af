package vb;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/**
 * Stand-in for the Flutter engine's FlutterPlugin under its shrunk name: the engine's attach and
 * detach calls reach the plugin with the shrunk binding.
 */
public interface b_2 extends FlutterPlugin {
    void onAttachedToEngine(a_2 binding);

    void onDetachedFromEngine(a_2 binding);

    @Override
    default void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        onAttachedToEngine(new a_2(binding));
    }

    @Override
    default void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        onDetachedFromEngine(new a_2(binding));
    }
}
