package eventhelper;

import app.inapp4.InAppUtils;
import app.inapp4.SdkRegistry;
import app.parser.DispatchingLambda;
import logging.GlobalLogger;
import nudge.NudgePosition;
import nortavan.NudgePositionLogMessage;
import sdk.SdkInstance;
import testinappmodel.NortaVanTrackingData;

/** Test-in-app events of the in-app module, and the shown-campaign bookkeeping. */
public final class InAppEventHelper {
    private InAppEventHelper() {
    }

    /** Hands a test-in-app event to the instance's event processor. */
    public static void dispatchEvent(SdkInstance sdkInstance, NortaVanTrackingData event) {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new DispatchingLambda(15, event), 7);
        SdkRegistry.getEventProcessor(sdkInstance).processNortaVanEvent(event);
    }

    /** Tracks the test event of a nudge request at a position. */
    public static void logNudgeRequest(SdkInstance sdkInstance, NudgePosition position) {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new NudgePositionLogMessage(position, 1), 7);
        dispatchEvent(sdkInstance, new NortaVanTrackingData("SHOW_NUDGE_TRIGGERED", InAppUtils.getUserIdentity(sdkInstance)));
    }

    /** Marks the campaign visible until it is dismissed. */
    public static void updateShownCampaign(SdkInstance sdkInstance, String campaignId) {
        SdkRegistry.getStateHolder(sdkInstance).visibleCampaignIds.add(campaignId);
    }
}
