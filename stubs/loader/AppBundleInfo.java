package loader;

/** Stand-in for the Flutter engine's FlutterLoader: where the app's Dart bundle lies. */
public class AppBundleInfo {
    public String bundlePath = "flutter_assets";
}
