package compat;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import io.sentry.ILogger;
import io.sentry.SentryLevel;

/**
 * Stand-in under one shrunk name for two outside pieces: emoji2's MetadataRepo (a typeface and its
 * emoji metadata) and Sentry Android's getConnectivityManager helper.
 */
public final class EmojiMetadataRepo {
    public final Typeface typeface;
    public final Object metadata;

    public EmojiMetadataRepo(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }

    public static ConnectivityManager getConnectivityManager(Context context, ILogger logger) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            logger.log(SentryLevel.INFO, "ConnectivityManager is null and cannot check network status");
        }
        return manager;
    }
}
