package notification.permission;

import android.content.Context;

import app.datasync.DataSyncHandler;
import app.datasync.SyncType;
import app.debuglog.ContextHelper;
import io.sentry.h1_2;
import local.DataStorage;
import logging.GlobalLogger;
import provider.SharedStorage;
import sdk.SdkInstance;

/** Records the device's notification permission state for an instance. */
public final class PermissionStateUpdater {
    private PermissionStateUpdater() {
    }

    /**
     * Stores the current permission state as the device attribute moe_push_opted ("true" or
     * "false") and the time of this check (pref notification_permission_tracked_time, ms); with
     * shouldTriggerSync the tracked data is then synced. defaultsMask is the default-arguments mask
     * of the compiled call; the arguments given are used as they are.
     */
    public static void update(Context context, SdkInstance sdkInstance, boolean shouldTriggerSync, int defaultsMask) {
        boolean granted = ContextHelper.hasNotificationPermission(context);
        GlobalLogger.log(sdkInstance.logger, 0, null, null,
                () -> "PushBase_8.4.0_PermissionHandler updatePermissionState() : permission granted: " + granted, 7);
        DataStorage storage = SharedStorage.getRepository(context, sdkInstance).storage;
        storage.saveDeviceAttribute(new h1_2("moe_push_opted", String.valueOf(granted)));
        storage.storageProvider.preferences.putLong(System.currentTimeMillis(), "notification_permission_tracked_time");
        if (shouldTriggerSync) {
            DataSyncHandler.syncData(context, sdkInstance, SyncType.NOTIFICATION_PERMISSION_CHANGED);
        }
    }
}
