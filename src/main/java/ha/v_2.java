package ha;

/** okio's resource file-system filter under its shrunk name: e = keep a path unless it names a .class file. */
public final class v_2 {
    private v_2() {
    }

    public static boolean e(okio.Path path) {
        return !path.name().toLowerCase(java.util.Locale.ROOT).endsWith(".class");
    }
}
