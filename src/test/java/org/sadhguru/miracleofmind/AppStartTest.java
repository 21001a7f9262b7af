package org.sadhguru.miracleofmind;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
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
    }
}
