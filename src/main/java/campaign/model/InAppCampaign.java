package campaign.model;

import kotlin.jvm.internal.Intrinsics;
import text.LogMessageBuilder;

/**
 * Represents an in-app campaign, including its metadata and state.
 *
 * @property campaignType The type of the campaign.
 * @property status The current status of the campaign.
 * @property deletionTime The deletion time of the campaign.
 * @property campaignMeta Meta data of the campaign.
 * @property campaignState Current state of the campaign.
 */

public final class InAppCampaign {
    public final String campaignType;

    public final String status;

    public final long deletionTime;

    public final CampaignMeta campaignMeta;

    public final CampaignState campaignState;

    public InAppCampaign(String campaignType, String status, long deletionTime, CampaignMeta campaignMeta, CampaignState campaignState) {
        this.campaignType = campaignType;
        this.status = status;
        this.deletionTime = deletionTime;
        this.campaignMeta = campaignMeta;
        this.campaignState = campaignState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InAppCampaign)) {
            return false;
        }
        InAppCampaign inAppCampaign = (InAppCampaign) obj;
        // Compares type, status, deletionTime, meta and state in that order, stopping at the first
        // difference.
        return !Intrinsics.areEqual(this.campaignType, inAppCampaign.campaignType) ? false : !Intrinsics.areEqual(this.status, inAppCampaign.status) ? false : this.deletionTime != inAppCampaign.deletionTime ? false : !Intrinsics.areEqual(this.campaignMeta, inAppCampaign.campaignMeta) ? false : Intrinsics.areEqual(this.campaignState, inAppCampaign.campaignState);
    }

    @Override
    public final int hashCode() {
        // Hashes in the same order as equals. campaignType, campaignMeta and campaignState are
        // dereferenced, so hashing needs them non-null even though the constructor accepts null
        // for each.
        int result = LogMessageBuilder.combineHash(this.campaignType.hashCode() * 31, this.status, 31);
        long deletion = this.deletionTime;
        return this.campaignState.hashCode() + ((this.campaignMeta.hashCode() + ((result + ((int) (deletion ^ (deletion >>> 32)))) * 31)) * 31);
    }

    public final String toString() {
        return "InAppCampaign(campaignType=" + this.campaignType + ", status=" + this.status + ", deletionTime=" + this.deletionTime + ", campaignMeta=" + this.campaignMeta + ", campaignState=" + this.campaignState + ')';
    }
}
