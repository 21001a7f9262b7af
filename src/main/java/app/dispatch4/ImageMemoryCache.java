/*
 * Removes entries from a process-wide in-memory map of images keyed by URL, and logs each outcome
 * through the owning SDK instance's logger.
 */
package app.dispatch4;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import logging.GlobalLogger;
import sdk.SdkInstance;
import kotlin.text.StringsKt;

public final class ImageMemoryCache {
    /**
     * Because this map is static, every ImageMemoryCache shares it, whichever SdkInstance created
     * the cache.
     */
    public static final HashMap cache = new HashMap();
    public final SdkInstance sdkInstance;

    public ImageMemoryCache(SdkInstance sdkInstance) {
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        this.sdkInstance = sdkInstance;
    }

    public final void removeImage(String imageUrl) {
        // A blank URL (empty or only whitespace) is logged and ignored, so the map is left
        // untouched.
        if (StringsKt.isBlank(imageUrl)) {
            GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new MemoryCacheBlankLog(this, 0), 7);
            return;
        }
        try {
            cache.remove(imageUrl);
            GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new MemoryCacheImageLog(this, imageUrl, 0), 7);
        } catch (Throwable e) {
            GlobalLogger.log(this.sdkInstance.logger, 1, e, null, new MemoryCacheBlankLog(this, 1), 4);
        }
    }
}
