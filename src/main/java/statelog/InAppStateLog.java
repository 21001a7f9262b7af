/*
 * Builds a log message lazily: the text, including the screen's nudge set read from the holder, is
 * made only when invoke runs.
 */
package statelog;

import inapp.InAppStateHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts about the in-app state cache; kind 7: a campaign leaves a screen's nudge set. */
public final class InAppStateLog extends Lambda implements Function0 {
    public final InAppStateHolder holder;
    public final String screenName;
    public final String campaignId;
    public final int kind;

    public InAppStateLog(InAppStateHolder holder, String screenName, String campaignId, int kind) {
        super(0);
        this.holder = holder;
        this.screenName = screenName;
        this.campaignId = campaignId;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Reads nudgeMap at invoke time, so the log shows the set as it is when the message is
        // built, which may be after the removal.
        return "InApp_8.8.1_InAppCache removeCampaignFromNudgeCache() : Removing " + campaignId + " from screen " + screenName
                + ", nudges on screen: " + holder.nudgeMap.get(screenName);
    }
}
