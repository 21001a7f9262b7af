package com.google.android.gms.internal.measurement;

/** Stand-in for Play services measurement's number value (shrunk name); a null number is NaN. */
public final class g_2 implements n_2 {
    public final double value;

    public g_2(Double value) {
        this.value = value == null ? Double.NaN : value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && Double.compare(value, ((g_2) other).value) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
