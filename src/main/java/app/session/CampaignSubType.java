package app.session;

/** Purpose of a campaign; a push opt-in campaign is served once permission is granted. */
public enum CampaignSubType {
    GENERAL,
    PUSH_OPT_IN
}
