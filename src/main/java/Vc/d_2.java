package Vc;

/** okio's zip entry under its shrunk name: a = canonical path, e = local header offset. */
public final class d_2 {
    public final okio.internal.ZipEntry entry;
    public final okio.Path a;
    public final long e;

    public d_2(okio.internal.ZipEntry entry) {
        this.entry = entry;
        this.a = entry.getCanonicalPath();
        this.e = entry.getOffset();
    }
}
