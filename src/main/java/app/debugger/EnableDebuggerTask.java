/*
 * Runs debugger enable work as a Runnable. Mode 0 turns debugger logging on with a new session;
 * any other mode extends the expiry of the current config. Both paths read the view model's
 * storage and sdkInstance and pass a new DebuggerLogConfig to debuggerConfig. Failures are logged
 * at level 1 with a ViewModelLogMessage naming the step, instead of being thrown.
 */
package app.debugger;

import app.debugger.repository.DebuggerRepository;

import app.debugger.state.DebuggerState;

import app.config.DebuggerLogConfig;

import app.config.RemoteLogConfig;

import app.debugger.local.SdkContext;

import androidx.lifecycle.C_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

import app.sdkcore.DebuggerHelper;
import logging.GlobalLogger;

import sdk.SdkInstance;

public final class EnableDebuggerTask implements Runnable {

    public final int mode;

    public final DebuggerViewModel viewModel;

    public final int logLevel;

    public EnableDebuggerTask(DebuggerViewModel viewModel, int logLevel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.logLevel = logLevel;
    }

    @Override
    public final void run() {
        // InitDebuggerTask queues mode 0 when the stored config is off or expired. Every mode
        // other than 0 takes the expiry update branch.
        switch (mode) {
            case 0:
                int logLevel = this.logLevel;
                DebuggerViewModel viewmodel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewmodel, "this$0");
                SdkInstance instance = viewmodel.sdkInstance;
                DebuggerRepository repository = viewmodel.storage;
                try {
                    GlobalLogger.log$default(instance.logger, 0, null, null, new ActionLogMessage(logLevel, 0, viewmodel), 7);
                    // the debugger session stays enabled for two hours
                    DebuggerLogConfig updatedConfig = new DebuggerLogConfig(logLevel, System.currentTimeMillis() + 7200000L, true);
                    // The session id is the current millis, a dash, then a random UUID, for
                    // example "1000-" followed by a UUID. It is set before the config is saved.
                    repository.setSessionId(System.currentTimeMillis() + "-" + UUID.randomUUID());
                    repository.saveDebuggerLogConfig(updatedConfig);
                    SdkContext storageContext = repository.sdkContext;
                    DebuggerHelper helper = DebuggerHelper.INSTANCE;
                    // Remote logging is switched on through DebuggerHelper with
                    // RemoteLogConfig.SDK_DEBUGGER, using the repository's own context and
                    // instance.
                    DebuggerHelper.enableRemoteLogging(storageContext.context, storageContext.sdkInstance, RemoteLogConfig.SDK_DEBUGGER);
                    // The config is passed on before the state changes to ENABLED. If any earlier
                    // step throws, neither field is updated and only the error is logged.
                    viewmodel.debuggerConfig.h(updatedConfig);
                    viewmodel.debuggerState.h(DebuggerState.ENABLED);
                } catch (Throwable error) {
                    GlobalLogger.log$default(instance.logger, 1, error, null, new ViewModelLogMessage(viewmodel, 2), 4);
                }
                return;
            default:
                int logLevel2 = this.logLevel;
                DebuggerViewModel viewmodel2 = this.viewModel;
                Intrinsics.checkNotNullParameter(viewmodel2, "this$0");
                DebuggerRepository repository2 = viewmodel2.storage;
                SdkInstance instance2 = viewmodel2.sdkInstance;
                try {
                    GlobalLogger.log$default(instance2.logger, 0, null, null, new ViewModelLogMessage(viewmodel2, 5), 7);
                    // Expiry is computed once so the config passed to debuggerConfig and the one
                    // saved share it. With the clock at 1,000,000 ms, expiry is 8,200,000 ms.
                    long expiryTime = System.currentTimeMillis() + 7200000L;
                    C_2 configLiveData = viewmodel2.debuggerConfig;
                    configLiveData.h(new DebuggerLogConfig(logLevel2, expiryTime, true));
                    Object currentValue = configLiveData.e;
                    // the sentinel for an unset value reads as null
                    if ((DebuggerLogConfig) (currentValue == C_2.k ? null : currentValue) != null) {
                        repository2.saveDebuggerLogConfig(new DebuggerLogConfig(logLevel2, expiryTime, true));
                        repository2.setSessionId(System.currentTimeMillis() + "-" + UUID.randomUUID());
                    }
                } catch (Throwable error2) {
                    GlobalLogger.log$default(instance2.logger, 1, error2, null, new ViewModelLogMessage(viewmodel2, 6), 4);
                }
                return;
        }
    }
}
