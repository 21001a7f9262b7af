package org.sadhguru.miracleofmind;

import io.flutter.embedding.android.FlutterActivity;

/** The app's launcher activity: it shows the Flutter engine the app created at its start. */
public class MainActivity extends FlutterActivity {
    @Override
    public String getCachedEngineId() {
        return MiracleOfMind.ENGINE_ID;
    }
}
