package app.dispatch;

import java.util.Map;

/** Stand-in for the Firebase core Flutter plugin's pigeon initialize response. */
public final class InitializeResponse {
    public String name;
    public OptionsMessage options;
    public Boolean isAutomaticDataCollectionEnabled;
    public Map pluginConstants;
}
