package app.session;

/** How an in-app is rendered: ordinal 0 builds HTML payloads, ordinal 1 native ones. */
public enum InAppType {
    HTML,
    NATIVE
}
