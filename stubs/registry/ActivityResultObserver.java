package registry;

import io.flutter.plugin.common.PluginRegistry;

/** Stand-in for the Flutter engine's PluginRegistry.ActivityResultListener under the name the SMS plugin uses. */
public interface ActivityResultObserver extends PluginRegistry.ActivityResultListener {
}
