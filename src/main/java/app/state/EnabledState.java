package app.state;

/** Whether a part of the SDK is on. */
public enum EnabledState {
    ENABLED,
    DISABLED
}
