package push.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.dispatch.TaskDispatcher;
import app.dispatch.TaskRunnable;
import app.inapp2.InAppCampaignHolder;
import app.model.FilterOwner;
import app.push.PushHandler;
import app.pushmodel.PushCampaign;
import app.pushvalidation.ConditionValidator;
import app.support2.PlatformApi;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import push.buttons.ActionButton;
import push.model.NotificationPayload;
import sdk.SdkInstance;
import sdk.SdkInstanceManager;
import tasks.Task;
import kotlin.text.StringsKt;

/** Push helpers: notification tag, actions, posting and cancelling, click and attribute tracking. */
public final class PushUtils {
    /** The id every push notification is posted with; the campaign id is its tag. */
    public static final int NOTIFICATION_ID = 17987;
    public static final String DEFAULT_CHANNEL_ID = "moe_default_channel";

    private PushUtils() {
    }

    /** The button actions of a clicked notification (the JSON array in moe_action). */
    public static JSONArray getActions(Bundle payload) throws JSONException {
        String actions = payload.getString("moe_action");
        return actions == null ? new JSONArray() : new JSONArray(actions);
    }

    /** The tag the notification of the payload was posted with: its campaign id. */
    public static String getNotificationTag(Bundle payload) {
        return payload.getString("gcm_campaign_id", "");
    }

    public static void cancelNotification(Context context, String tag) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(tag, NOTIFICATION_ID);
        }
    }

    /** Queues an event with the given properties on the instance (the core event tracker, job "TRACK_EVENT"). */
    public static void trackEvent(Context context, SdkInstance sdkInstance, String eventName, InAppCampaignHolder properties) {
        sdkInstance.taskHandler.submit(new Task("TRACK_EVENT", false, new TaskDispatcher(sdkInstance, context, eventName, properties, 2)));
    }

    /**
     * Tracks the click of a notification (event NOTIFICATION_CLICKED with its campaign id). A click
     * on a button (isFromClick false) also carries the button's action id.
     */
    public static void logNotificationClick(Context context, SdkInstance sdkInstance, Bundle payload, boolean isFromClick) {
        InAppCampaignHolder properties = new InAppCampaignHolder(1, (byte) 0);
        properties.putAttribute(payload.getString("gcm_campaign_id", ""), "gcm_campaign_id");
        String actionId = payload.getString("moe_action_id");
        if (!isFromClick && actionId != null && !StringsKt.isBlank(actionId)) {
            properties.putAttribute(actionId, "gcm_action_id");
        }
        trackEvent(context, sdkInstance, "NOTIFICATION_CLICKED", properties);
    }

    /**
     * Tracks a user attribute on the instance with the given id (the core attribute tracker, job
     * "TRACK_ATTRIBUTE"); nothing happens when no such instance is initialised.
     */
    public static void setUserAttribute(Context context, String name, String value, String appId) {
        SdkInstance sdkInstance = SdkInstanceManager.getInstance(appId);
        if (sdkInstance == null) {
            return;
        }
        sdkInstance.taskHandler.submit(new Task("TRACK_ATTRIBUTE", false,
                new TaskRunnable(sdkInstance, context, new FilterOwner(name, value), 24)));
    }

    /**
     * Builds the notification of a push and posts it with the campaign id as tag (unless it lacks
     * a title and message, or the campaign's notification is still shown), on the payload's
     * channel (the default channel is created when missing). The notification and its buttons open
     * the push-click activity, a button with its action in moe_action.
     */
    public static void processPayload(Context context, PushCampaign campaign, SdkInstance sdkInstance) {
        try {
            NotificationPayload payload = new PushHandler(sdkInstance, 4).buildNotificationPayload(campaign.payload);
            ConditionValidator validator = new ConditionValidator(sdkInstance);
            if (!validator.hasMinimumDisplayCriteriaMet(campaign, payload) || validator.isCampaignAlreadyShown(context, campaign)) {
                return;
            }
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = payload.channelId;
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= 26) {
                if (manager.getNotificationChannel(channelId) == null) {
                    channelId = DEFAULT_CHANNEL_ID;
                    if (manager.getNotificationChannel(DEFAULT_CHANNEL_ID) == null) {
                        manager.createNotificationChannel(PlatformApi.createDefaultChannel());
                    }
                }
                builder = new Notification.Builder(context, channelId);
                long dismissIn = payload.addOnFeatures.autoDismissTime * 1000 - System.currentTimeMillis();
                if (payload.addOnFeatures.autoDismissTime > 0 && dismissIn > 0) {
                    builder.setTimeoutAfter(dismissIn);
                }
            } else {
                builder = new Notification.Builder(context);
            }
            int smallIcon = sdkInstance.initConfig.push.meta.resourceId;
            builder.setSmallIcon(smallIcon != -1 ? smallIcon : context.getApplicationInfo().icon)
                    .setContentTitle(payload.text.title)
                    .setContentText(payload.text.message)
                    .setAutoCancel(payload.addOnFeatures.shouldDismissOnClick)
                    .setOngoing(payload.addOnFeatures.isPersistent)
                    .setContentIntent(clickIntent(context, campaign.payload, null, 0));
            if (!StringsKt.isBlank(payload.text.summary)) {
                builder.setSubText(payload.text.summary);
            }
            List buttons = payload.actionButtons;
            for (int index = 0; index < buttons.size(); index++) {
                ActionButton button = (ActionButton) buttons.get(index);
                if (button.action == null) {
                    continue;
                }
                PendingIntent actionIntent = clickIntent(context, campaign.payload, button, index + 1);
                builder.addAction(new Notification.Action.Builder(null, button.title, actionIntent).build());
            }
            manager.notify(campaign.campaignId, NOTIFICATION_ID, builder.build());
        } catch (Throwable th) {
            sdkInstance.logger.log(1, th, null, () -> "PushBase_8.4.0_PushUtils processPayload() : could not show the notification");
        }
    }

    private static PendingIntent clickIntent(Context context, Bundle payload, ActionButton button, int requestCode) {
        Intent intent = new Intent(context, push.click.PushClickActivity.class);
        Bundle extras = new Bundle(payload);
        if (button != null) {
            extras.putString("moe_action", new JSONArray().put(button.action).toString());
            extras.putString("moe_action_id", button.actionId);
        }
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, (int) (System.currentTimeMillis() & 0xffff) + requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
