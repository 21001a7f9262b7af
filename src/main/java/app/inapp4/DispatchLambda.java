/*
 * Builds one of three results from three untyped slots, chosen by kind, when invoke is called.
 * Kind 4 and every other kind except 5 return a log text. Kind 5 calls the listener and returns
 * Unit. The slot types depend on kind, so a mismatched construction fails with a
 * ClassCastException only when invoked.
 */
package app.inapp4;

import app.session.CampaignLifecycleState;
import campaign.model.InAppCampaign;
import campaigndata.LifecycleEventData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lifecycle.LifecycleListener;
import models.CampaignData;
import nudge.CachedNudge;

/**
 * Kinds 4 and 6 are controller log texts (notifyLifecycleChange, scheduleInApp); kind 5 tells one
 * lifecycle listener that a campaign was shown or dismissed (run on the main thread).
 */
public final class DispatchLambda extends Lambda implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public DispatchLambda(Object first, Object second, Object third, int kind) {
        // Arity 0 matches the no-argument Function0 contract.
        super(0);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 4:
                // For kind 4, the first slot is not read.
                return "InApp_8.8.1_InAppController notifyLifecycleChange() : Will notify listeners, state: " + third + ", campaign: " + ((CachedNudge) second).id;
            case 5:
                LifecycleListener listener = (LifecycleListener) second;
                LifecycleEventData data = (LifecycleEventData) third;
                // This is an identity check, so any other state, including null, goes to
                // onDismiss.
                if (first == CampaignLifecycleState.SHOWN) {
                    listener.onShown(data);
                } else {
                    listener.onDismiss(data);
                }
                return Unit.INSTANCE;
            // Any kind other than 4 and 5 lands here, and it expects CampaignData in second and
            // InAppCampaign in third.
            default:
                return "InApp_8.8.1_InAppController scheduleInApp() : Schedule campaign " + ((CampaignData) second).campaignId
                        + " after " + ((InAppCampaign) third).campaignMeta.displayControl.delay + " seconds";
        }
    }
}
