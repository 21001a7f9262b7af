package io.sentry.android.core;

/** Stand-in for a shrunk Sentry Android callback: a(value, flag). */
public interface p_2 {
    void a(Object value, boolean flag);
}
