package pathsupport;

import okio.Buffer;
import okio.ByteString;
import okio.Path;

/** Turning written path text into an okio Path. */
public final class PathSupport {
    private PathSupport() {
    }

    public static final ByteString SLASH = ByteString.encodeUtf8("/");

    /** Reads the buffer's UTF-8 text as a path, normalized when asked. */
    public static Path toPath(Buffer buffer, boolean normalize) {
        return Path.get(buffer.readUtf8(), normalize);
    }
}
