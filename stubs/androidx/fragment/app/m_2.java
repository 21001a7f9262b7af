package androidx.fragment.app;

import android.view.ViewGroup;

/** Stand-in for androidx.fragment's "transition started" callback (shrunk name) for one container. */
public class m_2 implements Runnable {
    public final n_2 effect;
    public final ViewGroup container;
    public boolean done;

    public m_2(n_2 effect, ViewGroup container) {
        this.effect = effect;
        this.container = container;
    }

    @Override
    public void run() {
        done = true;
    }
}
