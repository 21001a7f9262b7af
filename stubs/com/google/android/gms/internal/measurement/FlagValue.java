// Stand-in for Play services measurement: a phenotype flag with its compiled-in default.
package com.google.android.gms.internal.measurement;

public final class FlagValue {
    public final String name;
    public final Object defaultValue;

    public FlagValue(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The flag's value; no flag service runs here, so it is the default. */
    public Object b() {
        return defaultValue;
    }
}
