package io.flutter.view;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Flutter engine's FlutterCallbackInformation: a Dart callback found by its handle. */
public final class FlutterCallbackInformation {
    /** The callbacks the stand-in engine knows, by handle. */
    public static final Map<Long, FlutterCallbackInformation> registered = new HashMap<>();

    public final String callbackName;
    public final String callbackClassName;
    public final String callbackLibraryPath;

    public FlutterCallbackInformation(String callbackName, String callbackClassName, String callbackLibraryPath) {
        this.callbackName = callbackName;
        this.callbackClassName = callbackClassName;
        this.callbackLibraryPath = callbackLibraryPath;
    }

    public static FlutterCallbackInformation lookupCallbackInformation(long handle) {
        return registered.get(handle);
    }
}
