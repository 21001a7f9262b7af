package app.session;

/** The kind of a parsed campaign payload. */
public enum PayloadType {
    HTML,
    NATIVE
}
