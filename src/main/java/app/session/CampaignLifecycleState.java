package app.session;

/** Lifecycle events of a shown campaign handed to lifecycle listeners. */
public enum CampaignLifecycleState {
    SHOWN,
    DISMISSED
}
