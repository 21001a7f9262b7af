package A3;

import java.io.Closeable;

/** kotlin.io.CloseableKt.closeFinally under its shrunk name: closes, keeping a pending failure as the primary one. */
public final class s_2 {
    private s_2() {
    }

    public static void e(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
