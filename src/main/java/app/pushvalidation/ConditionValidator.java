/*
 * Checks a received push before it is displayed. One check needs a non-null payload with a
 * non-blank title or message. The other looks for a notification of the same campaign that is
 * still on screen. Each outcome is logged to the instance's logger with its own step code.
 */
package app.pushvalidation;

import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import app.dispatch4.CampaignLog;
import app.dispatch4.ConditionStateLog;
import app.pushmodel.PushCampaign;
import logging.GlobalLogger;
import push.model.NotificationPayload;
import push.utils.PushUtils;
import sdk.SdkInstance;
import kotlin.text.StringsKt;

/** Checks whether a received push can be shown. */
public final class ConditionValidator {
    public final SdkInstance sdkInstance;

    public ConditionValidator(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    /** A notification needs a payload with a title or a message. */
    public boolean hasMinimumDisplayCriteriaMet(PushCampaign campaign, NotificationPayload payload) {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new CampaignLog(this, campaign, 0), 7);
        if (payload == null) {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new ConditionStateLog(this, 1), 7);
            return false;
        }
        // The check fails only when both are blank, so an empty title with message "Hi" passes;
        // whitespace-only text counts as blank.
        if (StringsKt.isBlank(payload.text.title) && StringsKt.isBlank(payload.text.message)) {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new ConditionStateLog(this, 2), 7);
            return false;
        }
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new CampaignLog(this, campaign, 1), 7);
        return true;
    }

    /** Whether a notification of the campaign is still on screen (posted with its id as tag). */
    public boolean isCampaignAlreadyShown(Context context, PushCampaign campaign) {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new CampaignLog(this, campaign, 2), 7);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a notification manager the campaign counts as not shown.
        if (manager != null) {
            for (StatusBarNotification shown : manager.getActiveNotifications()) {
                // A match needs both the SDK's fixed notification id and the campaign id as tag; a
                // notification with the same tag but another id does not count.
                if (shown.getId() == PushUtils.NOTIFICATION_ID && campaign.campaignId.equals(shown.getTag())) {
                    GlobalLogger.log(sdkInstance.logger, 0, null, null, new CampaignLog(this, campaign, 3), 7);
                    return true;
                }
            }
        }
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new CampaignLog(this, campaign, 4), 7);
        return false;
    }
}
