package types;

/** How an in-app is closed by a dismiss action. */
public enum DismissMode {
    DISMISS
}
