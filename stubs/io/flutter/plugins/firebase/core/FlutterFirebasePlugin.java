package io.flutter.plugins.firebase.core;

import appcore.AppInstance;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Stand-in for FlutterFire's plugin contract: the shared thread pool and each plugin's constants for an app. */
public interface FlutterFirebasePlugin {
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    Future<Map<String, Object>> getPluginConstantsForFirebaseApp(AppInstance app);
}
