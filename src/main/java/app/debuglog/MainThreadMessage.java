/*
 * Lazily builds log text about a task that was posted to the main thread. The text names the
 * wrapped supplier's runtime class and never runs the supplier.
 */
package app.debuglog;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class MainThreadMessage extends Lambda<Object> implements Function0<Object> {
    public final int type;
    public final Lambda<Object> target;
    public MainThreadMessage(int i, Function0<Object> messageSupplier) {
        super(0);
        this.type = i;
        // Both branches store the supplier the same way. The cast throws ClassCastException if the
        // supplier is not a Lambda.
        switch (i) {
            case 1:
                this.target = (Lambda<Object>) messageSupplier;
                return;
            default:
                this.target = (Lambda<Object>) messageSupplier;
                return;
        }
    }
    @Override
    public final Object invoke() {
        // Kind 0 gives the plain prefix; every other kind, including 1, adds "executing:" before
        // the class.
        switch (this.type) {
            case 0:
                // Class.toString yields "class " followed by the supplier's class name, not the
                // value the supplier would return.
                return "Core_Utils postOnMainThread() : " + this.target.getClass();
            default:
                return "Core_Utils postOnMainThread() : executing: " + this.target.getClass();
        }
    }
}
