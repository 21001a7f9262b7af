package app.environment;

/** The server environment the SDK works against. */
public enum Environment {
    DEFAULT,
    LIVE,
    TEST
}
