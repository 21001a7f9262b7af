package Uc;

/** okio's file-system constants under their shrunk name: a = FileSystem.SYSTEM. */
public final class f_2 {
    public static final i_2 a = new i_2(okio.FileSystem.SYSTEM);

    private f_2() {
    }
}
