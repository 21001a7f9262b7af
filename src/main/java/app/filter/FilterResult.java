package app.filter;

import app.callback.ResponseCallback;

/** A filter outcome that hands itself to a callback. */
public interface FilterResult {
    void handle(ResponseCallback callback);
}
