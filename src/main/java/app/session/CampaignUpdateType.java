package app.session;

/** What happened to a campaign when its stored state is updated. */
public enum CampaignUpdateType {
    SHOWN
}
