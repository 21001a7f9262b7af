package clauses;

import actions.ActionHandler;
import actions.ActionType;
import android.app.Activity;
import android.view.View;
import app.inapp4.ActionDismissNavigateLog;
import app.inapp4.ActionHandlerLog;
import app.inapp4.SdkRegistry;
import app.payload.PayloadMapper;
import io.sentry.h1_2;
import logging.GlobalLogger;
import models.CampaignData;
import nudge.CachedNudge;
import sdk.SdkInstance;

/**
 * The in-app action handler: runs one action of a shown in-app on the activity it is shown on.
 * The dismiss action removes the in-app and records its dismissal; action kinds the model does not
 * describe are logged and not run.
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
            if (action instanceof ActionHandler && payload instanceof CampaignData) {
                dismissAction(inAppView, action, (CampaignData) payload);
                return;
            }
            GlobalLogger.log(sdkInstance.logger, 1, null, null, new ActionHandlerLog(this, 8), 6);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new ActionHandlerLog(this, 8), 4);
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
