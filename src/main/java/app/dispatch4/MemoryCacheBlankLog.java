/*
 * Supplies the two messages ImageMemoryCache.removeImage logs: mode 0 when the URL is blank, any
 * other mode when removal throws.
 */
package app.dispatch4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MemoryCacheBlankLog extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final ImageMemoryCache cache;

    public MemoryCacheBlankLog(ImageMemoryCache cache, int mode) {
        super(0);
        this.mode = mode;
        this.cache = cache;
    }

    @Override
    public final Object invoke() {
        // The default text carries no detail of its own; removeImage passes the caught throwable
        // to the logger alongside it.
        switch (mode) {
            case 0:
                cache.getClass();
                return "PushBase_8.4.0_MemoryCache removeImageFromCache(): Image Url is Blank";
            default:
                cache.getClass();
                return "PushBase_8.4.0_MemoryCache removeImageFromCache() : ";
        }
    }
}
