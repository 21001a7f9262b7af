/*
 * Static, stateless helpers that build or look up Android notification channels with fixed ids and
 * importance levels, plus one canvas clipping call; these platform calls need API 26 or later.
 */
package app.media;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Canvas;
import android.graphics.RectF;

public abstract class NotificationChannels {

    public static NotificationChannel createPlayerChannel() {
        // Importance 2 is IMPORTANCE_LOW; the id and name are the same string.
        return new NotificationChannel("BETTER_PLAYER_NOTIFICATION", "BETTER_PLAYER_NOTIFICATION", 2);
    }

    public static NotificationChannel getFallbackChannel(final NotificationManager manager) {
        // Returns null when no channel with that id has been created.
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFallbackChannel(final String createChannelName) {
        // Importance 3 is IMPORTANCE_DEFAULT.
        return new NotificationChannel("fcm_fallback_notification_channel", createChannelName, 3);
    }

    public static NotificationChannel createChannel(String channelId, CharSequence name) {
        return new android.app.NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_LOW);
    }

    public static void setPlayerChannelDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("BETTER_PLAYER_NOTIFICATION");
    }

    public static void clipRect(final Canvas canvas, final RectF clipRect) {
        // Removes the rectangle from the clip, so later drawing skips that area.
        canvas.clipOutRect(clipRect);
    }
}
