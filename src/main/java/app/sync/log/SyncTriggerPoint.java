package app.sync.log;

/** What started a report sync; value is the short code sent as the batch meta's "t_p". */
public enum SyncTriggerPoint {
    APP_FOREGROUND_PERIODIC_FLUSH("afpf"),
    APP_BACKGROUND("ab"),
    USER_SESSION_EXPIRED("use");

    public final String value;

    SyncTriggerPoint(String value) {
        this.value = value;
    }
}
