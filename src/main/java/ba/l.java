package ba;

/** The plugin helper's self-handled in-app context. Only its type is named in log texts. */
public final class l {
}
