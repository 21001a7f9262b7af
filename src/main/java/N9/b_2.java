package N9;

/** The push click handler. Only its type is named in log texts. */
public final class b_2 {
}
