package org.sadhguru.miracleofmind;

import android.app.Application;

/**
 * The app's Application class, declared in the manifest. Its onCreate starts the SDK.
 */
public class MiracleOfMind extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
