package Uc;

import java.io.Closeable;
import java.io.IOException;

/** okio.FileHandle under its shrunk name: e = size, j = source(offset). */
public final class h_2 implements Closeable {
    public final okio.FileHandle handle;

    public h_2(okio.FileHandle handle) {
        this.handle = handle;
    }

    public long e() throws IOException {
        return handle.size();
    }

    public okio.Source j(long offset) throws IOException {
        return handle.source(offset);
    }

    @Override
    public void close() throws IOException {
        handle.close();
    }
}
