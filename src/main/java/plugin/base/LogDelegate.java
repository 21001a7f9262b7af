/*
 * Implements the log callback in two modes chosen by id. Mode 0 logs in debug builds or when any
 * registered SDK instance has logging enabled, and passes the message straight to JsonCodec.print.
 * Any other id logs only in debug builds, and first formats the message together with the attached
 * log data. Exceptions thrown while printing are swallowed, so a logging failure never reaches the
 * caller.
 */
package plugin.base;

import flags.FeatureFlags;

import sdk.SdkInstanceManager;

import java.util.Iterator;
import java.util.List;

import logging.JsonCodec;
import logging.ResponseCallback;

import sdk.SdkInstance;

public final class LogDelegate implements ResponseCallback {
    public final int id;

    @Override
    public final boolean isLoggable(int i) {
        switch (this.id) {
            case 0:
                if (FeatureFlags.isDebugBuild) {
                    return true;
                }
                kotlinx.serialization.json.Json json = JsonCodec.json;
                // Loggable when any SDK instance has logging turned on
                Iterator iterator = SdkInstanceManager.getAll().values().iterator();
                boolean anyEnabled = false;
                while (iterator.hasNext()) {
                    anyEnabled |= ((SdkInstance) iterator.next()).initConfig.logConfig.enabled;
                }
                // With no registered SDK instances the loop never runs, so a non-debug build
                // returns false.
                if (!anyEnabled) {
                    return false;
                }
                return true;
            default:
                return FeatureFlags.isDebugBuild;
        }
    }

    @Override
    public final void log(int n, String tag, String subTag, String message, List logData, Throwable throwable) {
        switch (this.id) {
            case 0:
                try {
                    JsonCodec.print(n, tag, subTag, message, throwable);
                } catch (Throwable ex) {

                }
                return;
            default:
                try {
                    // Only this mode uses logData: the formatted text replaces the message, and
                    // the caller's subTag is not passed on.
                    String lookupResult = JsonCodec.format(message, logData);
                    String tag2 = "";
                    JsonCodec.print(n, tag, tag2, lookupResult, throwable);
                } catch (Throwable ex) {

                }
        }
    }

    public LogDelegate(int n) {
        id = n;
    }
}
