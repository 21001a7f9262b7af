/*
 * Wraps one script string; a null string becomes empty, and equality and hashing follow the text.
 */
package com.google.android.gms.internal.measurement;

/** Stand-in for Play services measurement's string value (shrunk name). */
public final class q_2 implements n_2 {
    public final String value;

    public q_2(String value) {
        this.value = value == null ? "" : value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof q_2 && value.equals(((q_2) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
