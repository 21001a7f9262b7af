package io.flutter.plugins.firebase.core;

import appcore.AppInstance;
import com.google.android.gms.tasks.Task;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for FlutterFire's plugin contract: the shared thread pool and each plugin's constants for an app. */
public interface FlutterFirebasePlugin {
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    Task<Map<String, Object>> getPluginConstantsForFirebaseApp(AppInstance app);
}
