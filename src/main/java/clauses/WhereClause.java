package clauses;

import actions.ActionHandler;
import actions.ActionType;
import actions.TrackAction;
import android.app.Activity;
import android.view.View;
import app.inapp4.ActionDismissNavigateLog;
import app.inapp4.ActionErrorLog;
import app.inapp4.ActionHandlerLog;
import app.inapp4.SdkRegistry;
import app.payload.PayloadMapper;
import io.sentry.h1_2;
import logging.GlobalLogger;
import model.ClickPayload;
import models.CampaignData;
import nudge.CachedNudge;
import sdk.SdkInstance;

/**
 * The in-app action handler: runs one action of a shown in-app on the activity it is shown on.
 * The dismiss action removes the in-app and records its dismissal, the track action tracks an event
 * or a user attribute; action kinds the model does not describe are logged and not run. A click
 * hands the actions its campaign wrapped in a ClickPayload.
 */
public final class WhereClause {
    public static final Object Companion = new Object();
    public final Activity activity;
    public final SdkInstance sdkInstance;

    public WhereClause(Activity activity, SdkInstance sdkInstance) {
        this.activity = activity;
        this.sdkInstance = sdkInstance;
    }

    public void handleAction(View inAppView, ActionType action, Object payload) {
        try {
            Object campaign = payload instanceof ClickPayload ? ((ClickPayload) payload).campaign : payload;
            if (action instanceof ActionHandler && campaign instanceof CampaignData) {
                dismissAction(inAppView, action, (CampaignData) campaign);
                return;
            }
            if (action instanceof TrackAction && campaign instanceof CampaignData) {
                trackAction((TrackAction) action, (CampaignData) campaign);
                return;
            }
            GlobalLogger.log(sdkInstance.logger, 1, null, null, new ActionHandlerLog(this, 8), 6);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new ActionHandlerLog(this, 8), 4);
        }
    }

    /** Tracks the action's event (with its attributes) or sets its user attribute; a blank name is only logged. */
    private void trackAction(TrackAction action, CampaignData payload) {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new ActionHandlerLog(this, 19), 7);
        boolean isEvent = action.trackType == TrackAction.TrackType.EVENT;
        if (action.name == null || action.name.trim().isEmpty()) {
            GlobalLogger.log(sdkInstance.logger, 1, null, null, new ActionErrorLog(this, payload.campaignId, isEvent ? 9 : 10), 6);
            return;
        }
        android.content.Context context = activity.getApplicationContext();
        if (isEvent) {
            app.inapp2.InAppCampaignHolder properties = new app.inapp2.InAppCampaignHolder(1, (byte) 0);
            for (java.util.Map.Entry<String, Object> attribute : action.attributes.entrySet()) {
                properties.putAttribute(attribute.getValue(), attribute.getKey());
            }
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new ActionHandlerLog(this, 20), 7);
            push.utils.PushUtils.trackEvent(context, sdkInstance, action.name, properties);
        } else {
            provider.SharedStorage.attributeHandlerFor(sdkInstance).trackUserAttribute(context, new app.model.FilterOwner(action.name, action.value));
        }
    }

    private void dismissAction(View inAppView, ActionType action, CampaignData payload) {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new ActionDismissNavigateLog(this, action, payload, 0), 7);
        h1_2 viewHandler = SdkRegistry.getController(sdkInstance).viewHandler;
        CachedNudge meta = PayloadMapper.toInAppConfigMeta(payload, sdkInstance);
        viewHandler.S(meta, activity, inAppView);
        viewHandler.M(meta, payload.campaignId, activity.getApplicationContext());
        viewHandler.R(payload.campaignId, meta.id);
    }
}
