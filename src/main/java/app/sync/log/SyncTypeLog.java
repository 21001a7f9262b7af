/*
 * Supplies a sync-handler log message that names a sync type, picking one of three prefixes by an
 * integer kind and appending the stored type string.
 */
package app.sync.log;

import config.PushConfig;
import kotlin.jvm.functions.Function0;
import java.util.Objects;
import kotlin.jvm.internal.Lambda;

public final class SyncTypeLog extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final PushConfig syncHandler;
    public final String syncType;

    public SyncTypeLog(PushConfig pushConfig, String str, int i) {
        super(0);
        this.kind = i;
        this.syncHandler = pushConfig;
        this.syncType = str;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        PushConfig pushConfig = this.syncHandler;
        String str = this.syncType;
        // Each branch first requires a non-null PushConfig, then appends with String.concat, which
        // also throws NullPointerException on a null type; for example, kind 1 with type
        // "PERIODIC" ends in "type: PERIODIC", and any kind other than 0 or 1 uses the
        // scheduleBackgroundSyncIfRequired() prefix.
        switch (i) {
            case 0:
                Objects.requireNonNull(pushConfig);
                return "Core_SyncHandler scheduleAppCloseSync() : Sync Type - ".concat(str);
            case 1:
                Objects.requireNonNull(pushConfig);
                return "Core_SyncHandler scheduleBackgroundSync() : Scheduling background sync, type: ".concat(str);
            default:
                Objects.requireNonNull(pushConfig);
                return "Core_SyncHandler scheduleBackgroundSyncIfRequired() : SyncType: ".concat(str);
        }
    }
}
