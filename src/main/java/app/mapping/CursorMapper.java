package app.mapping;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import json.BundleJson;
import logging.GlobalLogger;
import sdk.SdkInstance;

/** Maps a stored repost row (its campaign_payload JSON, encrypted while storage encryption is on) back to the push payload bundle. */
public final class CursorMapper {
    public final Context context;
    public final SdkInstance sdkInstance;

    public CursorMapper(Context context, SdkInstance sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
    }

    /** The payload of the cursor's current row, or null when it is missing or not JSON. */
    public Bundle cursorToBundle(Cursor cursor) {
        int column = cursor.getColumnIndex("campaign_payload");
        String payload = cursor.getString(column < 0 ? 0 : column);
        if (payload == null || payload.isEmpty()) {
            return null;
        }
        try {
            // Stored encrypted (RichPushUtils.encryptData) while storage encryption is on.
            if (sdkInstance.initConfig.securityConfig.encryptionConfig.enabled) {
                payload = core.security.CryptoUtils.decrypt(payload, io.sentry.config.a_2.k(context, sdkInstance)
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            return BundleJson.toBundle(payload);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, () -> "cursorToBundle() : campaign payload is not JSON", 4);
            return null;
        }
    }
}
