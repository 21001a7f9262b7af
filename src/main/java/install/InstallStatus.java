package install;

/** The app's install status at start: a new install, an update, or neither (ordinal 0, 1, 2). */
public enum InstallStatus {
    INSTALL,
    UPDATE,
    EXISTING
}
