package androidx.fragment.app;

/** Stand-in for androidx.fragment's transition effect (shrunk name): f the transition implementation, q the merged transition. */
public class n_2 {
    public final y0_2 f;
    public Object q;
    /** o: whether the effect runs for a pop. */
    public boolean o;

    public n_2(y0_2 impl, Object transition) {
        this.f = impl;
        this.q = transition;
    }
}
