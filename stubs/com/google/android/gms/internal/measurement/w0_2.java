// Stand-in for Play services measurement's property filter proto (shrunk name): n its id.
package com.google.android.gms.internal.measurement;

public class w0_2 extends ProtoMessage {
    public int filterId;

    public int n() {
        return filterId;
    }
}
