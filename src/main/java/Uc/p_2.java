package Uc;

import java.io.Closeable;
import java.io.IOException;

/**
 * okio.BufferedSource under its shrunk name: a = readIntLe, e = readShortLe, b = readLongLe,
 * m = skip, j = readByteString.
 */
public final class p_2 implements Closeable {
    public final okio.BufferedSource source;

    public p_2(okio.BufferedSource source) {
        this.source = source;
    }

    public int a() throws IOException {
        return source.readIntLe();
    }

    public short e() throws IOException {
        return source.readShortLe();
    }

    public long b() throws IOException {
        return source.readLongLe();
    }

    public void m(long byteCount) throws IOException {
        source.skip(byteCount);
    }

    public okio.ByteString j(long byteCount) throws IOException {
        return source.readByteString(byteCount);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
