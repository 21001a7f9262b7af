package io.sentry.cache;

import android.content.Context;
import android.os.Bundle;
import app.appmeta.AppInfo;
import app.dispatch.TaskRunnable;
import app.dispatch4.IntegrationCheck;
import bridge.ResultCallback;
import com.moengage.core.MoEngage;
import core.CoreController;
import install.InstallStatus;
import io.flutter.plugin.common.MethodChannel;
import provider.SharedStorage;
import com.moengage.richnotification.internal.RichNotificationHandlerImpl;
import io.sentry.android.core.x_2;
import logging.GlobalLogger;
import push.rich.RichNotificationManager;
import sdk.SdkInstance;

/**
 * A shrunk multi-role runnable of the SDK. Kind 16 (the rich-push intent action task) hands the
 * action of a rich-push intent (first = the SDK instance, second = the intent's data) to the
 * rich-notification module; without the module it only logs. Kind 10 is the work queued behind
 * the init task (first = the SDK instance, second = the init's core context): integration checks
 * of the init config, the encrypted-storage reset, the authority sync, install or update
 * tracking, then the compliance check that enables tracking and sync.
 */
public final class e_2 implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public e_2(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16: {
                SdkInstance sdkInstance = (SdkInstance) first;
                x_2 intentData = (x_2) second;
                RichNotificationHandlerImpl handler = RichNotificationManager.handler;
                if (handler == null) {
                    GlobalLogger.log(sdkInstance.logger, 0, null, null, () -> "PushBase_8.4.0_RichPushIntentTask run() : rich push module not present", 7);
                    return;
                }
                handler.onIntentAction((Bundle) intentData.F, sdkInstance);
                return;
            }
            case 10:
                afterInit((SdkInstance) first, (MoEngage.CoreContext) second);
                return;
            default:
                throw new IllegalArgumentException("No task of kind " + kind);
        }
    }

    private static void afterInit(SdkInstance sdkInstance, MoEngage.CoreContext coreContext) {
        Context context = coreContext.application.getApplicationContext();
        // Integration checks: a failed one is reported, the SDK still starts.
        for (int mode = 0; mode <= 6; mode++) {
            int checkMode = mode;
            if (!Boolean.TRUE.equals(new IntegrationCheck(sdkInstance.initConfig, mode).invoke())) {
                GlobalLogger.log(sdkInstance.logger, 1, null, null, () -> "afterInit() : integration check " + checkMode + " failed", 4);
            }
        }
        // Storage encryption switched off since an earlier start: the encrypted database goes.
        if (!sdkInstance.initConfig.securityConfig.encryptionConfig.enabled && context.getDatabasePath("MOEInteractions_Encrypted").exists()) {
            moengage.richpush.util.RichPushUtils.initializeMoEngageSdk(context, sdkInstance);
        }
        // The API hosts of the instance's data center are fetched while none is stored.
        core.rest.AuthorityManager.of(context, sdkInstance).syncIfNoneStored();
        CoreController controller = SharedStorage.getController(sdkInstance);
        new TaskRunnable(controller, context, installStatus(context, sdkInstance), 14).run();
        new TaskRunnable(controller, context, new ResultCallback(new LoggedResult(sdkInstance)), 13).run();
    }

    /** A new install when no app version is stored, an update when the stored one differs. */
    private static InstallStatus installStatus(Context context, SdkInstance sdkInstance) {
        int storedVersion = SharedStorage.getRepository(context, sdkInstance).storage.storageProvider.preferences.getInt("appVersion", -1);
        if (storedVersion == -1) {
            return InstallStatus.INSTALL;
        }
        return storedVersion != AppInfo.of(context).versionCode ? InstallStatus.UPDATE : InstallStatus.EXISTING;
    }

    /** The compliance check's answer at init, where no Flutter call waits for it: it is logged. */
    private static final class LoggedResult implements MethodChannel.Result {
        private final SdkInstance sdkInstance;

        LoggedResult(SdkInstance sdkInstance) {
            this.sdkInstance = sdkInstance;
        }

        @Override
        public void success(Object result) {
            GlobalLogger.log(sdkInstance.logger, 3, null, null, () -> "afterInit() : compliance check " + result, 4);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            GlobalLogger.log(sdkInstance.logger, 1, null, null, () -> "afterInit() : compliance check " + errorCode + " " + errorDetails, 4);
        }

        @Override
        public void notImplemented() {
            GlobalLogger.log(sdkInstance.logger, 1, null, null, () -> "afterInit() : compliance check not answered", 4);
        }
    }
}
