package push.helper;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import app.support2.PlatformApi;
import kotlin.text.StringsKt;

/** Push helpers shared by the push handlers; one instance is created lazily in {@link #instance}. */
public final class PushHelper {
    public static volatile PushHelper instance;

    public final int variant;

    public PushHelper(int variant) {
        this.variant = variant;
    }

    /** The shared helper, created on first use. */
    public static PushHelper getInstance() {
        if (instance == null) {
            synchronized (PushHelper.class) {
                if (instance == null) {
                    instance = new PushHelper(0);
                }
            }
        }
        return instance;
    }

    /**
     * Whether the payload is a push sent through the SDK: it carries the SDK's two mandatory keys,
     * gcm_notificationType and gcm_campaign_id, non-blank.
     */
    public boolean isSdkPayload(Bundle payload) {
        String type = payload.getString("gcm_notificationType");
        String campaignId = payload.getString("gcm_campaign_id");
        return type != null && !StringsKt.isBlank(type) && campaignId != null && !StringsKt.isBlank(campaignId);
    }

    /** Notification permission was granted: the default channel is created if it is missing. */
    public static void onPermissionGranted(Context context) {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && manager.getNotificationChannel("moe_default_channel") == null) {
            manager.createNotificationChannel(PlatformApi.createDefaultChannel());
        }
    }
}
