/*
 * Returns one of six fixed log texts for notification click, action and payload-receipt handling,
 * chosen by the kind stored at construction; invoke is the no-argument function the logger calls.
 */
package push.click;

import app.push.PushHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the notification click and action handling in PushHandler. */
public final class ClickLogMessage extends Lambda implements Function0 {
    public final PushHandler handler;
    public final int kind;

    public ClickLogMessage(PushHandler handler, int kind) {
        super(0);
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 3 trace a click from its start to its failure, and 4 marks payload receipt; 5
        // and any unlisted value give the notification-action text. The handler field is stored
        // but not read here.
        switch (kind) {
            case 0:
                return "PushBase_8.4.0_PushClickHandler onNotificationClicked() : will process the click";
            case 1:
                return "PushBase_8.4.0_PushClickHandler onNotificationClicked() : dismiss on click is off, notification kept";
            case 2:
                return "PushBase_8.4.0_PushClickHandler onNotificationClicked() : the rich template handles the notification, not dismissed here";
            case 3:
                return "PushBase_8.4.0_PushClickHandler onNotificationClicked() : processing the click failed";
            case 4:
                return "PushBase_8.4.0_PushHandler onPushPayloadReceived() : push payload received";
            default:
                return "PushBase_8.4.0_PushClickHandler handleNotificationAction() : will process the notification action";
        }
    }
}
