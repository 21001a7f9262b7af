package ha;

/** The push image memory cache. Only its type is named in log texts. */
public final class h_2 {
}
