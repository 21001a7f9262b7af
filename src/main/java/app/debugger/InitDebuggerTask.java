/*
 * Loads or clears debugger state for a DebuggerViewModel. Mode 0 reads the stored debugger config,
 * account info and debug info into the view model's F_2 fields; any other mode disables the
 * debugger and clears its session. Mode 0 does not enable logging itself: when the stored config
 * is off or expired, it queues EnableDebuggerTask mode 0. Errors in either path are caught and
 * logged at level 1.
 */
package app.debugger;

import app.debugger.repository.DebuggerRepository;

import app.debugger.state.DebuggerState;

import app.config.DebuggerLogConfig;

import app.debugger.local.SdkContext;

import kotlinx.serialization.json.Json;

import provider.SharedStorage;

import kotlin.jvm.internal.Intrinsics;

import logging.GlobalLogger;
import app.sdkcore.JsonCodec;

import sdk.SdkInstance;

import prefs.PrefsStore;

public final class InitDebuggerTask implements Runnable {

    public final int mode;

    public final DebuggerViewModel viewModel;

    public InitDebuggerTask(DebuggerViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Set only in mode 0, where it means the stored config is still active; it is not an
        // equality test.
        boolean areEqual;
        int i = this.mode;
        DebuggerViewModel debuggerViewModel = this.viewModel;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(debuggerViewModel, "this$0");
                SdkInstance sdkInstance = debuggerViewModel.sdkInstance;
                DebuggerRepository debuggerRepository = debuggerViewModel.storage;
                try {
                    GlobalLogger.log$default(sdkInstance.logger, 0, null, null, new ViewModelLogMessage(debuggerViewModel, 3), 7);
                    SdkContext sdkContext = debuggerRepository.sdkContext;
                    // The stored config comes from SharedStorage's repository for the repository's
                    // context and instance, not from the view model's fields.
                    DebuggerLogConfig debuggerLogConfig = SharedStorage.getRepository(sdkContext.context, sdkContext.sdkInstance).getDebuggerLogConfig();
                    long currentTimeMillis = System.currentTimeMillis();
                    Json jsonConverter = JsonCodec.converter;
                    Intrinsics.checkNotNullParameter(debuggerLogConfig, "debuggerLogConfig");
                    // Logging counts as active only when it is enabled and expiryTime is strictly
                    // later than now. With expiryTime 5000 and the clock at 5000, the config is
                    // treated as expired.
                    if (!debuggerLogConfig.isLoggingEnabled || debuggerLogConfig.expiryTime <= currentTimeMillis) {
                        areEqual = false;
                    } else {
                        areEqual = true;
                    }
                    if (areEqual) {
                        debuggerViewModel.debuggerState.h(DebuggerState.ENABLED);
                    } else {
                        // The enable work is queued, not run inline, so this run goes on to pass
                        // the stored config below. The queued task sets its own config when it
                        // runs.
                        sdkInstance.taskHandler.executeRunnable(new EnableDebuggerTask(debuggerViewModel, debuggerViewModel.instanceId, 0));
                    }
                    debuggerViewModel.debuggerConfig.h(debuggerLogConfig);
                    // Account and debug info are read again from SharedStorage on each run and
                    // passed on whether or not logging is active.
                    debuggerViewModel.accountLiveData.h(SharedStorage.getRepository(sdkContext.context, sdkContext.sdkInstance).getAccountInfo());
                    debuggerViewModel.debugLiveData.h(SharedStorage.getRepository(sdkContext.context, sdkContext.sdkInstance).getDebugInfo());
                } catch (Throwable error) {
                    GlobalLogger.log$default(sdkInstance.logger, 1, error, null, new ViewModelLogMessage(debuggerViewModel, 4), 4);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(debuggerViewModel, "this$0");
                DebuggerRepository debuggerRepository2 = debuggerViewModel.storage;
                SdkInstance sdkInstance2 = debuggerViewModel.sdkInstance;
                try {
                    GlobalLogger.log$default(sdkInstance2.logger, 0, null, null, new ViewModelLogMessage(debuggerViewModel, 0), 7);
                    DebuggerLogConfig.Companion.getClass();
                    // The disabled config uses level 3, an expiry of -1 and logging off, so the
                    // active check in mode 0 would fail for it.
                    DebuggerLogConfig updatedConfig = new DebuggerLogConfig(3, -1, false);
                    debuggerRepository2.clearSession();
                    SdkContext sdkContext2 = debuggerRepository2.sdkContext;
                    ((PrefsStore) SharedStorage.getRepository(sdkContext2.context, sdkContext2.sdkInstance).storage.storageProvider).preferences.remove("sdk_debugger_session_id");
                    debuggerViewModel.debuggerConfig.h(updatedConfig);
                    debuggerViewModel.debuggerState.h(DebuggerState.DISABLED);
                } catch (Throwable error2) {
                    GlobalLogger.log$default(sdkInstance2.logger, 1, error2, null, new ViewModelLogMessage(debuggerViewModel, 1), 4);
                }
                return;
        }
    }
}
