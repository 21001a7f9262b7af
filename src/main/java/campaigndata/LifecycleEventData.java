package campaigndata;

import android.app.Activity;

/** What a campaign lifecycle listener is told: the activity on screen and the campaign data. */
public final class LifecycleEventData {
    public final Activity activity;
    public final Object campaignData;

    public LifecycleEventData(Activity activity, Object campaignData) {
        this.activity = activity;
        this.campaignData = campaignData;
    }

    @Override
    public String toString() {
        return "LifecycleEventData(activity=" + activity + ", campaignData=" + campaignData + ')';
    }
}
