package io.sentry.util;

/** Sentry's platform check under its shrunk name: a = Platform.isAndroid(). */
public final class f_2 {
    public static final boolean a = Platform.isAndroid();

    private f_2() {
    }
}
