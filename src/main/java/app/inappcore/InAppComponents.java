package app.inappcore;

import io.sentry.h1_2;

/** The in-app parts of one instance that show a chosen campaign: its view handler. */
public final class InAppComponents {
    public final h1_2 viewHandler;

    public InAppComponents(h1_2 viewHandler) {
        this.viewHandler = viewHandler;
    }
}
