package com.google.android.gms.internal.measurement;

import java.util.List;

/** Stand-in for Play services measurement's shaded protobuf-lite repeated-field list. */
public interface f2_2 extends List<Object> {
}
