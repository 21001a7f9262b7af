package org.sadhguru.miracleofmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import io.flutter.embedding.engine.FlutterEngineCache;
import org.junit.Test;
import testsupport.SdkTest;

public class AppStartTest extends SdkTest {

    /** The start: the app comes up from its manifest and starts the SDK; prints what started. */
    @Test
    public void appStartsFromItsManifest() {
        Application app = app();
        System.out.println("Started " + app.getClass().getName() + " (" + app.getPackageName() + "), SDK instance "
                + sdk().instanceMeta.instanceId + ", app id " + sdk().initConfig.appId);
        assertTrue(app instanceof MiracleOfMind);
        assertNotNull(sdk());
        // The cached engine that the launcher activity shows has started the app's Dart main.
        assertEquals(1, FlutterEngineCache.getInstance().get(MiracleOfMind.ENGINE_ID).getDartExecutor().callbacksRun.size());
    }
}
