package C9;

import android.view.View;

/** A built non-intrusive nudge: its campaign id and the view that shows it. */
public final class c_2 {
    public final String campaignId;
    public final View view;

    public c_2(String campaignId, View view) {
        this.campaignId = campaignId;
        this.view = view;
    }

    @Override
    public String toString() {
        return "Nudge(campaignId=" + campaignId + ")";
    }
}
