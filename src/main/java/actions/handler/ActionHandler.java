package actions.handler;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import actions.model.Action;
import app.dispatch4.PushInstanceProvider;
import app.inapp2.InAppCampaignHolder;
import app.push.PushHandler;
import java.util.Calendar;
import java.util.Iterator;
import logging.GlobalLogger;
import org.json.JSONObject;
import pending.PendingIntentFactory;
import push.model.NotificationPayload;
import push.utils.PushUtils;
import sdk.SdkInstance;
import kotlin.text.StringsKt;

/**
 * Carries out the button actions of a clicked notification (call, snooze, remind later, share,
 * custom, dismiss, navigate, track) and shows the in-app a push carries. The activity is the one
 * the click opened; its intent holds the notification's payload.
 */
public final class ActionHandler {
    public final SdkInstance sdkInstance;
    public final int variant;

    public ActionHandler(SdkInstance sdkInstance, int variant) {
        this.sdkInstance = sdkInstance;
        this.variant = variant;
    }

    /** Opens the dialer with the number in the action's value. */
    public void onCall(Activity activity, Action action) {
        String number = action.getValue().trim();
        if (StringsKt.isBlank(number)) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /** Hides the notification and shows it again after the action's value in hours. */
    public void onSnooze(Activity activity, Action action) {
        int hours = action.payload.optInt("value", -1);
        if (hours <= 0) {
            return;
        }
        repostLater(activity, hours * 3600000L);
    }

    /**
     * Hides the notification and shows it again after remindAfterHours hours, or, when that is -1,
     * tomorrow at remindTomorrowAt o'clock.
     */
    public void onRemindLater(Activity activity, Action action) {
        JSONObject kvPairs = action.getKvPairs();
        int afterHours = kvPairs.optInt("remindAfterHours", -1);
        int tomorrowAt = kvPairs.optInt("remindTomorrowAt", -1);
        long delay;
        if (afterHours != -1) {
            delay = afterHours * 3600000L;
        } else if (tomorrowAt != -1) {
            Calendar at = Calendar.getInstance();
            at.add(Calendar.DAY_OF_YEAR, 1);
            at.set(Calendar.HOUR_OF_DAY, tomorrowAt);
            at.set(Calendar.MINUTE, 0);
            at.set(Calendar.SECOND, 0);
            at.set(Calendar.MILLISECOND, 0);
            delay = at.getTimeInMillis() - System.currentTimeMillis();
        } else {
            return;
        }
        repostLater(activity, delay);
    }

    /** Shares the action's value as text. */
    public void onShare(Activity activity, Action action) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, action.getValue());
        activity.startActivity(Intent.createChooser(send, ""));
    }

    /** Hands the action's value to the instance's push message listener. */
    public void onCustomAction(Context context, Action action) {
        PushInstanceProvider.getListenerHolder(sdkInstance).listener.handleCustomAction(context, action.getValue());
    }

    /** Removes the notification whose tag is the action's value. */
    public void onDismiss(Context context, Action action) {
        String tag = action.getValue();
        if (!StringsKt.isBlank(tag)) {
            PushUtils.cancelNotification(context, tag);
        }
    }

    /**
     * Opens the action's target: a deep link or a rich-landing url (type deepLink, richLanding)
     * or an activity of the app (type screenName); kvPairs go along as extras.
     */
    public void onNavigate(Activity activity, Action action) {
        String type = action.payload.optString("type", "");
        String value = action.getValue();
        if (StringsKt.isBlank(value)) {
            return;
        }
        Intent intent;
        if (type.equals("screenName")) {
            intent = new Intent().setClassName(activity, value);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
        }
        JSONObject kvPairs = action.getKvPairs();
        Iterator<String> keys = kvPairs.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            intent.putExtra(key, kvPairs.optString(key));
        }
        activity.startActivity(intent);
    }

    /**
     * Tracks an event named by the action's value with kvPairs as attributes (type event), or
     * sets the user attribute named by the value to kvPairs.valueOf (type userAttribute).
     */
    public void onTrack(Context context, Action action) {
        String type = action.payload.optString("type", "");
        String name = action.getValue();
        if (StringsKt.isBlank(name)) {
            return;
        }
        JSONObject kvPairs = action.getKvPairs();
        if (type.equals("event")) {
            InAppCampaignHolder properties = new InAppCampaignHolder(1, (byte) 0);
            Iterator<String> keys = kvPairs.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                properties.putAttribute(kvPairs.opt(key), key);
            }
            PushUtils.trackEvent(context, sdkInstance, name, properties);
        } else if (type.equals("userAttribute")) {
            PushUtils.setUserAttribute(context, name, kvPairs.optString("valueOf", ""), sdkInstance.instanceMeta.instanceId);
        }
    }

    /**
     * Shows the in-app a push carries: the test campaign named by moe_inapp_cid (or the cid in the
     * moe_inapp JSON) starts a test in-app session.
     */
    public void showInApp(Context context, Bundle payload) {
        try {
            JSONObject inApp = new JSONObject(payload.getString("moe_inapp", "{}"));
            String campaignId = payload.getString("moe_inapp_cid", inApp.optString("cid", ""));
            if (StringsKt.isBlank(campaignId)) {
                return;
            }
            JSONObject attributes = inApp.optJSONObject("moe_cid_attr");
            // TaskDispatcher kind 9 starts the session, or ends an active one first.
            sdkInstance.taskHandler.executeRunnable(new app.dispatch.TaskDispatcher(sdkInstance, context,
                    new I9.c_2(campaignId, inApp.optString("test_inapp_version", "")),
                    attributes != null ? attributes : new JSONObject(), 9));
        } catch (Throwable th) {
            GlobalLogger.log(sdkInstance.logger, 1, th, null, () -> "PushBase_8.4.0_ActionHandler showInApp() : ", 4);
        }
    }

    private void repostLater(Activity activity, long delayMillis) {
        Bundle extras = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
        if (extras == null) {
            return;
        }
        Context context = activity.getApplicationContext();
        Bundle payload = new Bundle(extras);
        payload.remove("moe_action");
        try {
            NotificationPayload notificationPayload = new PushHandler(sdkInstance, 5).buildNotificationPayload(payload);
            PushUtils.cancelNotification(context, notificationPayload.campaignId);
            // An alarm outlives the process and wakes the device; RepostReceiver shows it again.
            Intent repost = new Intent(context, RepostReceiver.class).putExtras(payload);
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + delayMillis,
                    PendingIntentFactory.forBroadcast(context, notificationPayload.campaignId.hashCode(), repost));
        } catch (Throwable th) {
            GlobalLogger.log(sdkInstance.logger, 1, th, null, () -> "PushBase_8.4.0_ActionHandler repostLater() : ", 4);
        }
    }
}
