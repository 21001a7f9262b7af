package app.debugger.repository;

import app.config.DebuggerLogConfig;
import app.debugger.local.SdkContext;
import app.sdkcore.DebuggerHelper;

import provider.SharedStorage;

/**
 * The debugger screen's storage: the debugger log config and the debugger session id, kept by the
 * instance's core repository (key-value "core_debugger_log_config", pref "sdk_debugger_session_id").
 */
public final class DebuggerRepository {
    public final SdkContext sdkContext;

    public DebuggerRepository(SdkContext sdkContext) {
        this.sdkContext = sdkContext;
    }

    public void saveDebuggerLogConfig(DebuggerLogConfig config) {
        SharedStorage.getRepository(sdkContext.context, sdkContext.sdkInstance).storeDebuggerLogConfig(config);
    }

    public void setSessionId(String sessionId) {
        SharedStorage.getRepository(sdkContext.context, sdkContext.sdkInstance).storage.storageProvider.preferences
                .putString("sdk_debugger_session_id", sessionId);
    }

    /** Ends the debugger session: the stored config goes back to logging off and remote logging stops. */
    public void clearSession() {
        saveDebuggerLogConfig(new DebuggerLogConfig(3, -1L, false));
        DebuggerHelper.disableRemoteLogging(sdkContext.context, sdkContext.sdkInstance);
    }
}
