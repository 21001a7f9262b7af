package f5;

/** A helper shared by the image download, campaign-path and in-app action code. Only its type is named in log texts. */
public final class e_2 {
}
