package io.sentry.android.core.internal.util;

import android.view.Choreographer;

/** Stand-in for Sentry Android's frame-metrics collector (shrunk name): M its Choreographer. */
public class l {
    public Choreographer M;
}
