package engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

/** Stand-in for the Flutter engine's FlutterEngine, as a background isolate uses it: its Dart executor. */
public class BackgroundEngine {
    public final Context context;
    public final DartExecutor executor = new DartExecutor();

    public BackgroundEngine(Context context, String[] dartVmArgs, boolean automaticallyRegisterPlugins) {
        this.context = context;
    }
}
