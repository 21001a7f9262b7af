// Stand-in for Play services measurement: a flags object (its values are read through T3_2).
package com.google.android.gms.internal.measurement;

public final class S3_2 {
}
