// Stand-in for Play services measurement's event filter proto (shrunk name): o its id, z "session-scoped".
package com.google.android.gms.internal.measurement;

public class p0_2 extends ProtoMessage {
    public int filterId;
    public boolean sessionScoped;

    public int o() {
        return filterId;
    }

    public boolean z() {
        return sessionScoped;
    }
}
