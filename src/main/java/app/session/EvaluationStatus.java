package app.session;

/** Result of checking whether a campaign may be shown now: SUCCESS or the first failed rule. */
public enum EvaluationStatus {
    SUCCESS,
    MAX_NUDGES_DISPLAY_ON_SCREEN_LIMIT_REACHED,
    NUDGE_POSITION_UNAVAILABLE,
    CAMPAIGN_PURPOSE_SERVED,
    ORIENTATION_NOT_SUPPORTED,
    BLOCKED_ON_SCREEN,
    GLOBAL_DELAY,
    EXPIRY,
    INVALID_SCREEN,
    INVALID_CONTEXT,
    MAX_COUNT,
    CAMPAIGN_DELAY,
    WEB_VIEW_NOT_AVAILABLE
}
