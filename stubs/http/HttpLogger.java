package http;

import android.util.Log;

/** Stand-in for the logger of the outside HTTP client whose response check app/profile/ProfileHelper holds (see http.ResponseHandler; the code does not name that library). */
public final class HttpLogger {
    public static final HttpLogger instance = new HttpLogger();

    public void error(String message, Throwable throwable) {
        Log.e("HttpLogger", message, throwable);
    }
}
