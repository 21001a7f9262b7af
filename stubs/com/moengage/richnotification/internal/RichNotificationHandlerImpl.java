package com.moengage.richnotification.internal;

import android.content.Context;
import android.os.Bundle;

import push.model.NotificationPayload;
import sdk.SdkInstance;

/**
 * Stand-in for the rich-notification module's handler. The module is not part of this app, so
 * there is no implementation; push.rich.RichNotificationManager holds one when a module sets it.
 */
public abstract class RichNotificationHandlerImpl {
    /** Whether the module can render the payload's template. */
    public abstract boolean isTemplateSupported(Context context, NotificationPayload payload, SdkInstance sdkInstance);

    /** The notification built from the payload was dismissed. */
    public abstract void onNotificationDismissed(Context context, Bundle payload, SdkInstance sdkInstance);

    /** An action of a shown rich notification (timer expiry, progress update, carousel swipe) came in as an intent. */
    public abstract void onIntentAction(Bundle payload, SdkInstance sdkInstance);
}
