// Stand-in for Play services measurement: the memoized supplier of a flags holder.
package com.google.android.gms.internal.measurement;

public final class FlagsMemo {
    public final FlagsHolder D;

    public FlagsMemo(FlagsHolder holder) {
        this.D = holder;
    }

    public FlagsHolder get() {
        return D;
    }
}
