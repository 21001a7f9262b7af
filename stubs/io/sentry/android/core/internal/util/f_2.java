package io.sentry.android.core.internal.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import io.sentry.android.core.C_2;

/** Stand-in for Sentry Android's FirstDrawDoneListener (shrunk name): b runs the callback once, after the view's next draw. */
public final class f_2 {
    private f_2() {
    }

    public static void b(View view, Runnable callback, C_2 buildInfo) {
        Handler main = new Handler(Looper.getMainLooper());
        ViewTreeObserver.OnDrawListener listener = new ViewTreeObserver.OnDrawListener() {
            private boolean done;

            @Override
            public void onDraw() {
                if (done) {
                    return;
                }
                done = true;
                ViewTreeObserver.OnDrawListener self = this;
                main.post(() -> view.getViewTreeObserver().removeOnDrawListener(self));
                if (callback != null) {
                    main.postAtFrontOfQueue(callback);
                }
            }
        };
        // buildInfo is ignored here; before API 26, Sentry waits for a detached view to attach
        // before adding the listener.
        view.getViewTreeObserver().addOnDrawListener(listener);
    }
}
