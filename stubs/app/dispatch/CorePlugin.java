package app.dispatch;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Firebase core Flutter plugin (FlutterFirebaseCorePlugin): its app settings and options conversion. */
public final class CorePlugin {
    /** Per-app settings, by app name. */
    public static final HashMap<String, String> appSettings = new HashMap<>();

    private CorePlugin() {
    }

    public static OptionsMessage toOptionsMessage(Map<String, String> options) {
        OptionsMessage message = new OptionsMessage();
        message.apiKey = options.get("apiKey");
        message.appId = options.get("appId");
        message.messagingSenderId = options.get("messagingSenderId");
        message.projectId = options.get("projectId");
        return message;
    }
}
