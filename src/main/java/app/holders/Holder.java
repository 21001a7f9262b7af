package app.holders;

import android.content.Context;

import app.debuglog.ContextHelper;
import sdk.SdkInstance;

/**
 * A context, an SDK instance and an optional third value. As the push local repository it holds
 * (context, instance); as the notification builder also the push campaign.
 */
public final class Holder {
    public final Object first;
    public final Object second;
    public final Object third;

    public Holder(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** The push store is usable: the instance is enabled and its storage too. */
    public boolean isPushEnabled() {
        Context context = (Context) first;
        SdkInstance sdkInstance = (SdkInstance) second;
        return ContextHelper.isSdkEnabled(context, sdkInstance) && ContextHelper.isStorageEnabled(context, sdkInstance);
    }
}
