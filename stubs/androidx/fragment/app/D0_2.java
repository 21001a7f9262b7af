package androidx.fragment.app;

/** Stand-in for androidx.fragment's SpecialEffectsController.Operation (shrunk name): c = its fragment. */
public class D0_2 {
    public final Fragment c;

    public D0_2(Fragment fragment) {
        this.c = fragment;
    }
}
