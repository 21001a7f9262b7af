package app.pushrepository;

import android.content.Context;

import app.holders.Holder;
import sdk.SdkInstance;

/** The push module's repository of an instance; its local store is {@link #localRepository}. */
public final class PushBaseRepository {
    public final SdkInstance sdkInstance;
    public final Holder localRepository;

    public PushBaseRepository(Context context, SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
        this.localRepository = new Holder(context, sdkInstance, null);
    }
}
