package app.callback;

/** Receives the outcome a filter result hands over (the dispatch3 runnable passes it on). */
public interface ResponseCallback {
}
