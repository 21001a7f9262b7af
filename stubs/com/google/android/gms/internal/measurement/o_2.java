package com.google.android.gms.internal.measurement;

import java.util.List;

/** Stand-in for Play services measurement's statement value (shrunk name): a command name and its arguments. */
public final class o_2 implements n_2 {
    public final String name;
    public final List<n_2> arguments;

    public o_2(String name, List<n_2> arguments) {
        this.name = name;
        this.arguments = arguments;
    }

    @Override
    public String toString() {
        return name + arguments;
    }
}
