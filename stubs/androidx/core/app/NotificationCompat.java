package androidx.core.app;

/**
 * Stand-in for androidx.core's NotificationCompat under its shrunk members: a builder that keeps
 * its style (g = setStyle), two intents it may drop (i, o) and the timeout after which the
 * notification goes (H, ms; -1 none).
 */
public final class NotificationCompat {
    private NotificationCompat() {
    }

    /** A notification style. */
    public abstract static class Style {
    }

    public static class Builder {
        public Style style;
        public Object i;
        public Object o;
        public long H = -1L;

        public Builder g(Style style) {
            this.style = style;
            return this;
        }
    }
}
