package loader;

/** Stand-in for the Flutter engine's FlutterLoader: jni = its FlutterJNI. */
public final class EngineLoader {
    public final Object jni;

    public EngineLoader(Object jni) {
        this.jni = jni;
    }
}
