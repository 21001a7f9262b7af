package B9;

/** An in-app track-user-attribute action. Only its type is named in log texts. */
public final class k_2 {
}
