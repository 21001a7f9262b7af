package q9;

import D0.q_2;

/** Stand-in for Play services' unregister-listener call under its shrunk name: the methods, a kind and the listener key. */
public final class i_2 {
    public final q_2 methods;
    public final int kind;
    public final J4.i_2 key;

    public i_2(q_2 methods, int kind, J4.i_2 key) {
        this.methods = methods;
        this.kind = kind;
        this.key = key;
    }
}
