// Stand-in for Play services measurement: a flags object read only through its flag values.
package com.google.android.gms.internal.measurement;

public final class A3_2 {
}
