package C8;

/** An in-app stats upload request: h = the stats it carries. */
public final class h_2 {
    public final A9.y_2 h;

    public h_2(A9.y_2 stats) {
        this.h = stats;
    }
}
