// Stand-in for Play services measurement's protobuf-lite builder (shrunk name): E the message being
// built, g copy-on-write before a change, e build.
package com.google.android.gms.internal.measurement;

public final class Y1_2 {
    public ProtoMessage E;
    private boolean built;

    public Y1_2(ProtoMessage message) {
        this.E = message;
    }

    public void g() {
        if (built) {
            E = E.copy();
            built = false;
        }
    }

    public ProtoMessage e() {
        built = true;
        return E;
    }
}
