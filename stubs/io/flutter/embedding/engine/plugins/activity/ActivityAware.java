package io.flutter.embedding.engine.plugins.activity;

/** Stand-in for the Flutter engine's ActivityAware: a plugin told when the host activity comes and goes. */
public interface ActivityAware {
    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivity();
}
