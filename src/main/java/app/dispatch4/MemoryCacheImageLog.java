/*
 * Builds image-cache log lines that end with a URL, appended right after the text: mode 0 for
 * removal and any other mode for saving.
 */
package app.dispatch4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MemoryCacheImageLog extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final ImageMemoryCache cache;
    public final String imageUrl;

    public MemoryCacheImageLog(ImageMemoryCache cache, String imageUrl, int mode) {
        super(0);
        this.mode = mode;
        this.cache = cache;
        this.imageUrl = imageUrl;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            // removeImage uses this branch. For the URL "a.png", the message ends in "Cache
            // -a.png" with no space before the URL.
            case 0:
                cache.getClass();
                return "PushBase_8.4.0_MemoryCache removeImageFromCache(): Removing image from Cache -".concat(imageUrl);
            default:
                cache.getClass();
                return "PushBase_8.4.0_MemoryCache Saving image in Memory Cache - ".concat(imageUrl);
        }
    }
}
