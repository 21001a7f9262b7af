package services;

import identity.UidMigrator;
import kotlin.Lazy;
import kotlin.LazyKt;
import sdk.SdkInstance;

/** Per-instance core services made on first use. */
public final class CoreServices {
    public final Lazy uidMigrator;

    public CoreServices(SdkInstance sdkInstance) {
        this.uidMigrator = LazyKt.lazy(() -> new UidMigrator(sdkInstance));
    }
}
