package app.debuglog;

import ec.j_2;

import dc.a_2;

public final class MainThreadMessage extends j_2 implements a_2 {
    public final int type;
    public final j_2 target;
    public MainThreadMessage(int i, a_2 messageSupplier) {
        super(0);
        this.type = i;
        // Both branches store the supplier the same way. The cast throws ClassCastException if the
        // supplier is not a j_2.
        switch (i) {
            case 1:
                this.target = (j_2) messageSupplier;
                return;
            default:
                this.target = (j_2) messageSupplier;
                return;
        }
    }
    @Override
    public final Object invoke() {
        // Only the supplier's class is logged, never its result. Type 0 and any other type differ
        // only in wording.
        switch (this.type) {
            case 0:
                return "Core_Utils postOnMainThread() : " + this.target.getClass();
            default:
                return "Core_Utils postOnMainThread() : executing: " + this.target.getClass();
        }
    }
}
