package notification;

import androidx.core.app.NotificationCompat;
import app.payload.PushPayload;

/** A notification being built: its builder and the push it shows. */
public final class NotificationMetaData {
    public final NotificationCompat.Builder builder;
    public final PushPayload payload;

    public NotificationMetaData(NotificationCompat.Builder builder, PushPayload payload) {
        this.builder = builder;
        this.payload = payload;
    }
}
