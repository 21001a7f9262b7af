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

    /**
     * Opens the stream of an in-app video for playing; it is closed when the app goes to the
     * background (InAppStreamCloser). Null when it cannot be opened (logged).
     */
    public java.io.InputStream getVideo(String url) {
        try {
            java.io.InputStream stream = new java.net.URL(url).openStream();
            lifecycle.BackgroundListeners.add(new InAppStreamCloser(stream, this));
            return stream;
        } catch (Throwable t) {
            logging.GlobalLogger.log(((SdkInstance) sdkInstance).logger, 1, t, null, new InAppFileManagerLogImages(this, 4), 4);
            return null;
        }
    }
}
