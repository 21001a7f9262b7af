/*
 * Gives a click-logging log text when invoked: kind 0 the disabled-storage message, any other kind
 * the bare method prefix.
 */
package app.dispatch4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the click-log task (PushHandler.processCampaignPayload): 0 store disabled, 1 failed. */
public final class DispatchLogMessage extends Lambda implements Function0 {
    public final Object handler;
    public final int kind;

    public DispatchLogMessage(Object handler, int kind) {
        super(0);
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return "PushBase_8.4.0_PushClickHandler logNotificationClick() : SDK or storage disabled, click not logged";
        }
        // Every kind other than 0, including 1, ends here with text that stops after the method
        // name.
        return "PushBase_8.4.0_PushClickHandler logNotificationClick() : ";
    }
}
