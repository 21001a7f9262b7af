package org.sadhguru.miracleofmind;

import android.app.Application;

import app.config.ConfigHolder;
import app.config.NotificationMeta;
import app.config.PushInitConfig;
import app.support3.MessageUtils;
import com.moengage.core.MoEngage;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

/**
 * The app's Application class, declared in the manifest. Its onCreate starts the SDK through its
 * init path with the app's init config (the app's icon as the push small icon), then creates the
 * Flutter engine (which registers the app's plugins), starts its Dart entrypoint and caches it for
 * MainActivity, which shows it.
 */
public class MiracleOfMind extends Application {
    public static final String ENGINE_ID = "main";

    @Override
    public void onCreate() {
        super.onCreate();
        ConfigHolder config = new ConfigHolder();
        config.push = new PushInitConfig(new NotificationMeta(R.drawable.ic_launcher, false));
        MessageUtils.initialiseSdk(new MoEngage(this, config));
        FlutterEngine engine = new FlutterEngine(this);
        engine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        FlutterEngineCache.getInstance().put(ENGINE_ID, engine);
    }
}
