package actions;

/** The settings a plugin toggle call can switch (its "type", upper-cased). */
public enum ToggleType {
    DATA_TRACKING,
    AD_ID_TRACKING,
    ANDROID_ID_TRACKING
}
