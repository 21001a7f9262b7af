package androidx.fragment.app;

/** Stand-in for androidx.fragment's Fragment: its shared-element enter callback. */
public class Fragment {
    private Object enterTransitionCallback;

    public void setEnterSharedElementCallback(Object callback) {
        this.enterTransitionCallback = callback;
    }

    public Object getEnterTransitionCallback() {
        return enterTransitionCallback;
    }
}
