package Vc;

/** okio's resource file-system constants under their shrunk name: c = the root path "/". */
public final class c_2 {
    public static final okio.Path c = okio.Path.get("/");

    private c_2() {
    }
}
