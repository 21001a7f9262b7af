/*
 * Formats log texts about a clicked notification's payload when invoked, so the texts reflect the
 * payload at that moment.
 */
package push.click;

import app.push.PushHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import push.model.NotificationPayload;

/** Log texts about the payload of a clicked notification. */
public final class PayloadLogMessage extends Lambda implements Function0 {
    public final PushHandler handler;
    public final NotificationPayload payload;
    public final int kind;

    public PayloadLogMessage(PushHandler handler, NotificationPayload payload, int kind) {
        super(0);
        this.handler = handler;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 0 prints the whole payload through its toString; any other kind reads
        // addOnFeatures, so that branch needs a non-null payload or it throws NullPointerException
        // at invoke time.
        if (kind == 0) {
            return "PushBase_8.4.0_PushClickHandler onNotificationClicked() : Payload: " + payload;
        }
        return "PushBase_8.4.0_PushClickHandler onNotificationClicked() : dismiss on click: "
                + payload.addOnFeatures.shouldDismissOnClick + ", rich push: " + payload.addOnFeatures.isRichPush;
    }
}
