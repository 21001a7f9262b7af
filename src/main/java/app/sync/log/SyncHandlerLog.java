/*
 * Supplies one of three sync-handler log messages, chosen by an integer kind, and keeps a
 * PushConfig alongside it.
 */
package app.sync.log;

import config.PushConfig;
import kotlin.jvm.functions.Function0;
import java.util.Objects;
import kotlin.jvm.internal.Lambda;

public final class SyncHandlerLog extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final PushConfig syncHandler;

    public SyncHandlerLog(PushConfig pushConfig, int i) {
        super(0);
        this.kind = i;
        this.syncHandler = pushConfig;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        PushConfig pushConfig = this.syncHandler;
        // Each branch checks the stored PushConfig with Objects.requireNonNull, so a null config
        // throws NullPointerException when invoke runs rather than when the instance is built;
        // kinds 0 and 1 have their own texts and any other kind gives the scheduleDataSending()
        // text.
        switch (i) {
            case 0:
                Objects.requireNonNull(pushConfig);
                return "Core_SyncHandler instantAppCloseDataSync() : syncing data instantly, scheduling app close sync not required";
            case 1:
                Objects.requireNonNull(pushConfig);
                return "Core_SyncHandler onAppClose() : ";
            default:
                Objects.requireNonNull(pushConfig);
                return "Core_SyncHandler scheduleDataSending() : ";
        }
    }
}
