package http;

import android.util.Log;

/** Stand-in for a third-party HTTP client's logger. */
public final class HttpLogger {
    public static final HttpLogger instance = new HttpLogger();

    public void error(String message, Throwable throwable) {
        Log.e("HttpLogger", message, throwable);
    }
}
