// Stand-in for Play services measurement's protobuf-lite message base: a message can be copied.
package com.google.android.gms.internal.measurement;

public abstract class ProtoMessage implements Cloneable {
    public ProtoMessage copy() {
        try {
            return (ProtoMessage) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
