package androidx.fragment.app;

/** Stand-in for androidx.fragment's FragmentTransitionImpl (shrunk name). */
public class w0_2 {
}
