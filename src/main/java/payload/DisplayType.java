package payload;

/** When a meta sync should show an in-app once it completes. */
public enum DisplayType {
    IMMEDIATE
}
