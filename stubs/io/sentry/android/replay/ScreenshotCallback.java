package io.sentry.android.replay;

import android.graphics.Bitmap;

/** Stand-in for Sentry replay's screenshot-recorder callback: t is told of each recorded screenshot. */
public interface ScreenshotCallback {
    void t(Bitmap screenshot);
}
