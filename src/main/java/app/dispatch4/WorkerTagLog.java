/*
 * Builds log lines prefixed with a push worker's tag: mode 0 for dismissing a notification, mode 1
 * for clearing one, and any other mode for intent handling.
 */
package app.dispatch4;

import com.moengage.pushbase.internal.MoEPushWorker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WorkerTagLog extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final MoEPushWorker worker;

    public WorkerTagLog(MoEPushWorker worker, int mode) {
        super(0);
        this.mode = mode;
        this.worker = worker;
    }

    @Override
    public final Object invoke() {
        // The worker's tag is read each time invoke() runs, not when the instance is built.
        switch (mode) {
            case 0:
                return worker.tag + " dismissNotification() : ";
            case 1:
                return worker.tag + " handleNotificationCleared() : ";
            default:
                return worker.tag + " onHandleIntent() : ";
        }
    }
}
