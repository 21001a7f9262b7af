package J2;

/** okio.Okio's buffer() under its shrunk name. */
public final class b_2 {
    private b_2() {
    }

    public static Uc.p_2 k(okio.Source source) {
        return new Uc.p_2(okio.Okio.buffer(source));
    }
}
