package io.flutter.plugin.common;

import android.content.Intent;

/** Stand-in for the Flutter engine's PluginRegistry: the listener shapes an activity-aware plugin registers. */
public interface PluginRegistry {
    /** Told of each activity result of the host activity; true when it handled the result. */
    interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
