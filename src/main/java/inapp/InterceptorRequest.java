package inapp;

import android.content.Context;

import files.FileStore;
import sdk.SdkInstance;

/**
 * The in-app file manager of one SDK instance: the file store that holds campaign assets, and the
 * instance whose logger its steps write to.
 */
public final class InterceptorRequest {
    public final Object fileManager;
    public final Object sdkInstance;

    public InterceptorRequest(Context context, SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
        this.fileManager = new FileStore(context, sdkInstance);
    }
}
