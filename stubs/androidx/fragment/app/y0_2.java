package androidx.fragment.app;

import android.view.ViewGroup;

/** Stand-in for androidx.fragment's transition implementation (FragmentTransitionImpl, shrunk name). */
public class y0_2 {
    /** Starts the transition and runs onComplete when it ends; the stand-in has no animation, so at once. */
    public void d(Object transition, Runnable onComplete) {
        onComplete.run();
    }

    /** Animates the container to the transition's end state; no animation runs in the stand-in. */
    public void e(ViewGroup container, Object transition) {
        container.requestLayout();
    }
}
