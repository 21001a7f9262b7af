package app.coreinit;

/** The core's initialisation handler. Only its type is named in log texts. */
public final class PushConfig {
}
