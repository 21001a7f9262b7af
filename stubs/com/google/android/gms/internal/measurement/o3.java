// Stand-in for Play services measurement: a flags object (no members are read).
package com.google.android.gms.internal.measurement;

public final class o3 {
}
