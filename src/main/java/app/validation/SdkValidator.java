package app.validation;

import logging.GlobalLogger;
import sdk.SdkInstance;
import sdk.SdkInstanceManager;

/**
 * Decides at init whether an SDK instance may start: it needs a workspace id and a remote config
 * that lets the app run. A valid instance is registered with the instance manager; a second
 * instance for an id that is registered already is refused.
 */
public final class SdkValidator {
    private SdkValidator() {
    }

    public static boolean isValid(SdkInstance sdkInstance) {
        String instanceId = sdkInstance.instanceMeta.instanceId;
        if (instanceId == null || instanceId.trim().isEmpty()) {
            GlobalLogger.log(sdkInstance.logger, 1, null, null, () -> "isValid() : workspace id is blank", 4);
            return false;
        }
        if (!sdkInstance.remoteConfig.isAppEnabled) {
            GlobalLogger.log(sdkInstance.logger, 2, null, null, () -> "isValid() : SDK is disabled by the remote config", 4);
            return false;
        }
        if (!SdkInstanceManager.addInstance(sdkInstance)) {
            GlobalLogger.log(sdkInstance.logger, 2, null, null, () -> "isValid() : an instance for " + instanceId + " is initialised already", 4);
            return false;
        }
        return true;
    }
}
