package engine;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/** Stand-in for the Flutter engine's FlutterPlugin under the name the key-value plugin uses. */
public interface EnginePlugin extends FlutterPlugin {
    void onAttachedToEngine(EngineBinding binding);

    void onDetachedFromEngine(EngineBinding binding);

    @Override
    default void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        onAttachedToEngine(new EngineBinding(binding));
    }

    @Override
    default void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        onDetachedFromEngine(new EngineBinding(binding));
    }
}
