/*
 * Immutable value holding a campaign's show count, last show time and clicked flag, with equals,
 * hashCode and toString over those three fields in that order.
 */
package campaign.model;

import text.LogMessageBuilder;

public final class CampaignState {
    public final long showCount;

    public final long lastShowTime;

    public final boolean isClicked;

    public CampaignState(long showCount, long lastShowTime, boolean isClicked) {
        this.showCount = showCount;
        this.lastShowTime = lastShowTime;
        this.isClicked = isClicked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CampaignState)) {
            return false;
        }
        CampaignState campaignState = (CampaignState) obj;
        return this.showCount != campaignState.showCount ? false : this.lastShowTime != campaignState.lastShowTime ? false : this.isClicked == campaignState.isClicked;
    }

    @Override
    public final int hashCode() {
        long count = this.showCount;
        long lastShow = this.lastShowTime;
        // Each long is folded as (v ^ (v >>> 32)), as Long.hashCode does, and the operand order of
        // the XOR does not change the result. With showCount 3 and lastShowTime 0 the result is 3
        // * 31 + 0 = 93, then 93 * 31 + 1237 = 4120 when not clicked.
        int result = (((int) (count ^ (count >>> 32))) * 31) + ((int) ((lastShow >>> 32) ^ lastShow));
        return (result * 31) + (this.isClicked ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        long count = this.showCount;
        long lastShow = this.lastShowTime;
        StringBuilder sb = new StringBuilder("CampaignState(showCount=");
        sb.append(count);
        sb.append(", lastShowTime=");
        sb.append(lastShow);
        sb.append(", isClicked=");
        return LogMessageBuilder.appendAndBuild(sb, this.isClicked, ')');
    }
}
