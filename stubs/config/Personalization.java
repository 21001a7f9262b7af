package config;

/**
 * Stand-in for Firebase Remote Config's Personalization: holder.E is the analytics logger's lazy
 * provider, holder.F the choice ids already logged, by key.
 */
public class Personalization {
    public final io.sentry.internal.debugmeta.c_2 holder;

    public Personalization(io.sentry.internal.debugmeta.c_2 holder) {
        this.holder = holder;
    }
}
