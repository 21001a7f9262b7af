package L9;

/** The in-app repository. Only its type is named in log texts. */
public final class o_2 {
}
