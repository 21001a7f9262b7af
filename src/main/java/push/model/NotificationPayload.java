/*
 * Bundles the parsed display fields of one push with the raw extras they came from. The
 * constructor derives the flags from those same extras, so the test-campaign flag always matches
 * the stored bundle.
 */
package push.model;

import android.os.Bundle;

import java.util.List;

/** A push payload parsed for display (app.push.PushHandler.buildNotificationPayload). */
public final class NotificationPayload {
    public final String notificationType;
    public final String campaignId;
    public final TextContent text;
    public final String imageUrl;
    public final String channelId;
    /** When the inbox entry expires, in ms since the epoch. */
    public final long inboxExpiry;
    /** push.buttons.ActionButton, at most three. */
    public final List actionButtons;
    public final AddOnFeatures addOnFeatures;
    /** The raw push extras. */
    public final Bundle payload;
    public final PayloadFlags flags;

    public NotificationPayload(String notificationType, String campaignId, TextContent text, String imageUrl, String channelId,
            long inboxExpiry, List actionButtons, AddOnFeatures addOnFeatures, Bundle payload) {
        this.notificationType = notificationType;
        this.campaignId = campaignId;
        this.text = text;
        this.imageUrl = imageUrl;
        this.channelId = channelId;
        this.inboxExpiry = inboxExpiry;
        this.actionButtons = actionButtons;
        this.addOnFeatures = addOnFeatures;
        this.payload = payload;
        // Derived, not passed in: a bundle containing moe_inapp or moe_inapp_cid gives isTest
        // true, and a null bundle gives false.
        this.flags = PayloadFlags.of(payload);
    }

    @Override
    public String toString() {
        // The raw bundle and the flags are left out of this text, so logging the object shows
        // neither.
        return "NotificationPayload(notificationType=" + notificationType + ", campaignId=" + campaignId + ", text=" + text
                + ", imageUrl=" + imageUrl + ", channelId=" + channelId + ", inboxExpiry=" + inboxExpiry + ", actionButtons="
                + actionButtons + ", addOnFeatures=" + addOnFeatures + ")";
    }
}
