package emoji;

import android.content.Context;
import android.net.Uri;
import java.util.concurrent.ExecutorService;

/**
 * Stand-in for emoji2's FontRequestMetadataLoader: the font to load (fetchFont gives its result,
 * code 1 = not found without a font), the executor, and the callback told of the loaded metadata
 * (A) or of the failure (z). cleanUp drops the callback.
 */
public class FontMetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final ExecutorService executor;
    public final Uri fontUri;
    public volatile Callback callback;

    public FontMetadataLoader(Context context, ExecutorService executor, Uri fontUri, Callback callback) {
        this.context = context;
        this.executor = executor;
        this.fontUri = fontUri;
        this.callback = callback;
    }

    public FontResult fetchFont() {
        return new FontResult(fontUri == null ? 1 : 0, fontUri);
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }

    /** The fetched font: resultCode 0 when found, and its uri. */
    public static final class FontResult {
        public final int resultCode;
        public final Uri uri;

        public FontResult(int resultCode, Uri uri) {
            this.resultCode = resultCode;
            this.uri = uri;
        }
    }

    public interface Callback {
        void A(Object metadataRepo);

        void z(Throwable throwable);
    }
}
