package p9;

import java.io.File;

/** okio.Path.get(File) under its shrunk name. */
public final class b_2 {
    private b_2() {
    }

    public static Uc.l s(File file) {
        return new Uc.l(okio.Path.get(file));
    }
}
