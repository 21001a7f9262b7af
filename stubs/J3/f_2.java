package J3;

/** Stand-in for the root-check library's log settings under its shrunk name: a = the log level (0 = off). */
public final class f_2 {
    public static int a = 5;

    private f_2() {
    }
}
