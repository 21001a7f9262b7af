package g8;

/** A reports-sync trigger point. Only its type is named in log texts. */
public final class e_2 {
}
