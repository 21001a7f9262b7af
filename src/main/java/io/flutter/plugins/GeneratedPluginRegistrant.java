package io.flutter.plugins;

import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * The app's plugin list, as the Flutter tool generates it: the engine registers each plugin the
 * app carries; one that fails to register is logged and the others still are.
 */
public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine flutterEngine) {
        try {
            flutterEngine.getPlugins().add(new app.plugin.SdkFlutterPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin sdk_plugin_base, app.plugin.SdkFlutterPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new plugin.devicecheck.DeviceCheckPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin safe_device, plugin.devicecheck.DeviceCheckPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new mmkv.flutter.MMKVPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin mmkv, mmkv.flutter.MMKVPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new imagepicker.ImagePickerPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin image_picker_android, imagepicker.ImagePickerPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new app.sms.SmsRetrieverPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin sms_autofill, app.sms.SmsRetrieverPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new app.tasks2.FilterOwner());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin flutter_libphonenumber_android, app.tasks2.FilterOwner", e);
        }
        try {
            flutterEngine.getPlugins().add(new app.tasks.SignInPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin google_sign_in_android, app.tasks.SignInPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new connectivity.ConnectivityPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin connectivity_plus, connectivity.ConnectivityPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new pip.VideoPlayerPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin better_player_plus, pip.VideoPlayerPlugin", e);
        }
    }
}
