package com.google.android.gms.internal.measurement;

import java.util.List;

/**
 * Stand-in for Play services measurement's parsed value entity (shrunk name): v() the type code
 * (2 string, 3 number, 4 boolean, 5 statement), u()/p() string, t()/n() number, s()/r() boolean,
 * o() the statement name and q() its argument entities.
 */
public abstract class r1_2 {
    public abstract int v();

    public abstract boolean u();

    public abstract String p();

    public abstract boolean t();

    public abstract Double n();

    public abstract boolean s();

    public abstract Boolean r();

    public abstract String o();

    public abstract List<r1_2> q();
}
