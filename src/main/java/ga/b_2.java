package ga;

/** The core's config API response parser. Only its type is named in log texts. */
public final class b_2 {
}
