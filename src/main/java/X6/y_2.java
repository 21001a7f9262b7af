package X6;

/** The in-app local repository. Only its type is named in log texts. */
public final class y_2 {
}
