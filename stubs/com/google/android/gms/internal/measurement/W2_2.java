// Stand-in for Play services measurement: a flags object (its values are read through X2_2).
package com.google.android.gms.internal.measurement;

public final class W2_2 {
}
