package io.sentry;

import android.content.res.AssetManager;

import io.flutter.view.FlutterCallbackInformation;

/** Stand-in for the Flutter engine's DartExecutor.DartCallback: the assets, bundle path and callback to run. */
public final class D0_2 {
    public final AssetManager assets;
    public final String bundlePath;
    public final FlutterCallbackInformation callbackInformation;
    public final int kind;

    public D0_2(AssetManager assets, String bundlePath, FlutterCallbackInformation callbackInformation, int kind) {
        this.assets = assets;
        this.bundlePath = bundlePath;
        this.callbackInformation = callbackInformation;
        this.kind = kind;
    }
}
