package app.session;

/** Delivery stages recorded for a campaign in the delivery stats. */
public enum DeliveryState {
    CANCELLED_BEFORE_DELAY,
    IMP_FILE_DWNLD_FLR
}
