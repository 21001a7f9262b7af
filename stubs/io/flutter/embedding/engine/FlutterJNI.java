package io.flutter.embedding.engine;

/** Stand-in for the Flutter engine's FlutterJNI: the stand-in engine has no native font manager to prefetch. */
public class FlutterJNI {
    public volatile boolean fontManagerPrefetched;

    public void prefetchDefaultFontManager() {
        fontManagerPrefetched = true;
    }
}
