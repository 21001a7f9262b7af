package push;

import android.content.Context;
import android.os.Bundle;

import app.dispatch.TaskRunnable;
import app.moengage.support.MoEUtils;
import app.push.PushHandler;
import app.support3.MessageUtils;
import com.moengage.core.internal.push.PushManager;
import com.moengage.core.internal.push.base.PushBaseHandler;
import logging.GlobalLogger;
import measurement.SdkLogger;
import push.helper.PushHelper;
import sdk.SdkInstance;
import sdk.SdkInstanceManager;
import tasks.Task;

/**
 * The push-base module as the core sees it (PushManager.b): the notification permission on app open
 * and the clearing of its data. Also the receive path of a delivered push: an SDK push goes, after
 * the app-id guard, to its instance's push handler (TaskRunnable kind 25).
 */
public final class PushBaseModule implements PushBaseHandler {

    /** Registers the push-base and FCM modules with the core, once (SDK init). */
    public static synchronized void register() {
        if (PushManager.b == null) {
            PushManager.b = new PushBaseModule();
        }
        if (PushManager.c == null) {
            PushManager.c = new FcmModule();
        }
    }

    /** App open: the permission state is synced (an event only when it changed). */
    @Override
    public void updateNotificationPermission(Context context, SdkInstance sdkInstance) {
        new PushHandler(sdkInstance, 1).trackPermissionStatus(context, false);
    }

    /** Data cleared: the shown timer pushes and their alarms go. */
    @Override
    public void clearData(Context context, SdkInstance sdkInstance) {
        try {
            MessageUtils.repostPushCampaigns(context, sdkInstance);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, () -> "PushBase_PushBaseModule clearData() : ", 4);
        }
    }

    /** The instance a push payload belongs to: its moe_app_id's instance, else the default one. */
    public static SdkInstance instanceFor(Bundle payload) {
        return payload.getString("moe_app_id") != null ? RichPushRegistry.handlerFor(payload) : SdkInstanceManager.defaultInstance;
    }

    /**
     * A push was delivered (the messaging service). A payload that is not an SDK push is ignored;
     * one for an app id the guard rejects is logged and dropped.
     */
    public static void onMessageReceived(Context context, Bundle payload) {
        try {
            PushHelper helper = PushHelper.getInstance();
            if (!helper.isSdkPayload(payload)) {
                SdkLogger.log(0, null, null, () -> "PushBase_PushBaseModule onMessageReceived() : not an SDK push, ignored", 7);
                return;
            }
            MoEUtils.INSTANCE.checkPushAppId(payload);
            SdkInstance sdkInstance = instanceFor(payload);
            if (sdkInstance == null) {
                SdkLogger.log(0, null, null, () -> "PushBase_PushBaseModule onMessageReceived() : no instance for the push", 7);
                return;
            }
            sdkInstance.taskHandler.submit(new Task("PUSH_BASE_HANDLE_PUSH", false, new TaskRunnable(sdkInstance, context, payload, 25)));
        } catch (Throwable t) {
            SdkLogger.log(1, t, null, () -> "PushBase_PushBaseModule onMessageReceived() : ", 4);
        }
    }
}
