package crashlytics;

import appcore.AppInstance;

/** Stand-in for the Crashlytics Flutter plugin: whether crash collection is on for an app. */
public class CrashlyticsBridge {
    /** Collection follows the app's automatic data-collection flag. */
    public static Boolean isCollectionEnabled(CrashlyticsBridge plugin, AppInstance app) {
        return app.isDataCollectionEnabled();
    }
}
