/*
 * Holds one stored in-app campaign as immutable fields: its id, campaign id, type, status,
 * template, state, priority, three timestamps and the meta JSON; toString prints all but that
 * JSON.
 */
package app.entity;

import campaign.model.CampaignState;

/**
 * One stored in-app campaign: its id and the columns the store keeps about it. metaPayload is the
 * campaign meta as JSON (see app.mapping.MapBuilder for its keys).
 */
public final class CampaignEntity {
    /**
     * The store's own id for the entry, separate from the campaignId text.
     */
    public final long id;
    public final String campaignId;
    public final String campaignType;
    public final String status;
    public final String templateType;
    public final CampaignState state;
    public final long priority;
    public final long lastUpdatedTime;
    public final long deletionTime;
    public final long lastReceivedTime;
    public final String metaPayload;

    /**
     * Takes every field in declaration order; no argument is checked, so null values are kept as
     * given.
     */
    public CampaignEntity(long id, String campaignId, String campaignType, String status, String templateType,
            CampaignState state, long priority, long lastUpdatedTime, long deletionTime, long lastReceivedTime,
            String metaPayload) {
        this.id = id;
        this.campaignId = campaignId;
        this.campaignType = campaignType;
        this.status = status;
        this.templateType = templateType;
        this.state = state;
        this.priority = priority;
        this.lastUpdatedTime = lastUpdatedTime;
        this.deletionTime = deletionTime;
        this.lastReceivedTime = lastReceivedTime;
        this.metaPayload = metaPayload;
    }

    /**
     * Leaves metaPayload out, so a printed entity never includes the campaign meta JSON.
     */
    @Override
    public String toString() {
        return "CampaignEntity(id=" + id + ", campaignId=" + campaignId + ", campaignType=" + campaignType + ", status="
                + status + ", templateType=" + templateType + ", state=" + state + ", priority=" + priority
                + ", lastUpdatedTime=" + lastUpdatedTime + ", deletionTime=" + deletionTime + ", lastReceivedTime="
                + lastReceivedTime + ')';
    }
}
