/*
 * Builds fixed log lines prefixed with a receiver's tag, one per mode, read when invoke() runs.
 */
package app.dispatch4;

import com.moengage.pushbase.internal.MoEPushReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReceiverTagLog extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final MoEPushReceiver receiver;

    public ReceiverTagLog(MoEPushReceiver receiver, int mode) {
        super(0);
        this.mode = mode;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        // Mode 1 and the default return the same onReceive() text. Only mode 2 reports an invalid
        // action type, and mode 0 names handleNotification().
        switch (mode) {
            case 0:
                return receiver.tag + " handleNotification() : ";
            case 1:
                return receiver.tag + " onReceive() : ";
            case 2:
                return receiver.tag + " onReceive() : Not a valid action type.";
            default:
                return receiver.tag + " onReceive() : ";
        }
    }
}
