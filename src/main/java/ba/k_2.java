package ba;

/** The plugin helper's init config. Only its type is named in log texts. */
public final class k_2 {
}
