package com.google.android.gms.internal.measurement;

/** Stand-in for Play services measurement's boolean value (shrunk name); a null boolean is false. */
public final class e_2 implements n_2 {
    public final boolean value;

    public e_2(Boolean value) {
        this.value = value != null && value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && value == ((e_2) other).value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
