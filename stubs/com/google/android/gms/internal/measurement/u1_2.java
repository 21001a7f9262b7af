package com.google.android.gms.internal.measurement;

/** Stand-in for an outside trace helper under a shrunk name: p = the section name cut to the platform's 127 characters. */
public final class u1_2 {
    private u1_2() {
    }

    public static String p(String sectionName) {
        return sectionName.length() <= 127 ? sectionName : sectionName.substring(0, 127);
    }
}
