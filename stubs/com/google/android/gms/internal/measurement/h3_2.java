package com.google.android.gms.internal.measurement;

/** Stand-in for Play services' phenotype flag-read hook (shrunk name): a marks a flag read; nothing to prepare here. */
public final class h3_2 {
    public static int reads;

    private h3_2() {
    }

    public static void a() {
        reads++;
    }
}
