package io.sentry.android.replay;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;

/**
 * Stand-in for Sentry replay's screenshot recorder (shrunk name): L the screenshot bitmap, N the
 * lazy scaling matrix, H the callback, Q "content changed", O "capture pending".
 */
public class x_2 {
    public final Bitmap L;
    public final Lazy<Matrix> N;
    public final ScreenshotCallback H;
    public final AtomicBoolean Q = new AtomicBoolean(false);
    public final AtomicBoolean O = new AtomicBoolean(false);
    /** E the options, F the worker whose handler a runs the captures, I the root view, P "recording" (not paused). */
    public io.sentry.SentryOptions E;
    public Worker F;
    public java.lang.ref.WeakReference<android.view.View> I;
    public final AtomicBoolean P = new AtomicBoolean(true);

    public x_2(Bitmap bitmap, float scaleX, float scaleY, ScreenshotCallback callback) {
        this.L = bitmap;
        this.H = callback;
        this.N = kotlin.LazyKt.lazy(() -> {
            Matrix matrix = new Matrix();
            matrix.preScale(scaleX, scaleY);
            return matrix;
        });
    }

    /** The recorder's worker thread: a = its handler. */
    public static final class Worker {
        public final android.os.Handler a;

        public Worker(android.os.Handler handler) {
            this.a = handler;
        }
    }
}
