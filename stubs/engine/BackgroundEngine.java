package engine;

import android.content.Context;

import dart.DartRunner;

/** Stand-in for the Flutter engine's FlutterEngine, as a background isolate uses it: its Dart executor. */
public class BackgroundEngine {
    public final Context context;
    public final DartRunner executor = new DartRunner();

    public BackgroundEngine(Context context, String[] dartVmArgs, boolean automaticallyRegisterPlugins) {
        this.context = context;
    }
}
