package androidx.fragment.app;

/** Stand-in for androidx.fragment's FragmentTransition (shrunk name): a = the platform transition impl. */
public final class r0_2 {
    public static final w0_2 a = new w0_2();

    private r0_2() {
    }
}
