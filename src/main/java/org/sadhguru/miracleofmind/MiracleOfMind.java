package org.sadhguru.miracleofmind;

import android.app.Application;

import app.config.ConfigHolder;
import app.support3.MessageUtils;
import com.moengage.core.MoEngage;

/**
 * The app's Application class, declared in the manifest. Its onCreate starts the SDK through its
 * init path with the app's init config.
 */
public class MiracleOfMind extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MessageUtils.initialiseSdk(new MoEngage(this, new ConfigHolder()));
    }
}
