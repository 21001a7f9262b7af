package Ac;

/** A zip file's end-of-central-directory record: a = comment length, b = entry count, c = central directory offset. */
public final class b_2 {
    public final int a;
    public final long b;
    public final long c;

    public b_2(int commentByteCount, long entryCount, long centralDirectoryOffset) {
        this.a = commentByteCount;
        this.b = entryCount;
        this.c = centralDirectoryOffset;
    }
}
