package L9;

/** The in-app cache. Only its type is named in log texts. */
public final class a_2 {
}
