package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

/**
 * Stand-in for the Flutter engine's FlutterActivity: the host activity of a cached engine. It
 * attaches the engine's plugins to itself while it lives and hands the engine its activity results.
 */
public class FlutterActivity extends Activity {
    private FlutterEngine engine;

    /** The id of the cached engine this activity shows. */
    public String getCachedEngineId() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = FlutterEngineCache.getInstance().get(getCachedEngineId());
        if (engine == null) {
            throw new IllegalStateException("The requested cached FlutterEngine did not exist in the FlutterEngineCache: '" + getCachedEngineId() + "'");
        }
        engine.attachToActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        engine.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        engine.detachFromActivity();
        super.onDestroy();
    }
}
