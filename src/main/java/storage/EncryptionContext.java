package storage;

import android.content.Context;
import sdk.SdkInstance;

/** What payload encryption needs: the context (for the key) and the instance (for its config). */
public final class EncryptionContext {
    public final Context context;
    public final SdkInstance sdkInstance;

    public EncryptionContext(Context context, SdkInstance sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
    }
}
