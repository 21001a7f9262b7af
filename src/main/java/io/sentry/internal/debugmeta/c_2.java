package io.sentry.internal.debugmeta;

/**
 * A shrunk multi-role class: the core's storage migration handler (named in its log texts) and,
 * in the merged runnables, a two-value holder (E, F).
 */
public class c_2 {
    public final Object E;
    public final Object F;

    public c_2(Object first, Object second) {
        this.E = first;
        this.F = second;
    }
}
