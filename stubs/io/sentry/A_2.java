package io.sentry;

/** Stand-in for a Sentry client part that holds its options (shrunk name): a = the options. */
public class A_2 {
    public final SentryOptions a;

    public A_2(SentryOptions options) {
        this.a = options;
    }
}
