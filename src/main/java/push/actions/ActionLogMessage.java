/*
 * Supplies one of four fixed log texts as a Kotlin no-argument function, and picks the text at
 * invoke time by the kind given at construction.
 */
package push.actions;

import app.push.PushHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the notification payload parser (PushHandler.buildNotificationPayload). */
public final class ActionLogMessage extends Lambda implements Function0 {
    public final PushHandler parser;
    public final int kind;

    public ActionLogMessage(PushHandler parser, int kind) {
        super(0);
        this.parser = parser;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds 0 and 1 cover failures reading all buttons or a single button, and 2 the rich-push
        // text fallback; any other value, negative ones included, yields the moeFeatures JSON
        // text.
        switch (kind) {
            case 0:
                return "PushBase_8.4.0_PayloadParser actionButtonsFromJson() : could not read the action buttons";
            case 1:
                return "PushBase_8.4.0_PayloadParser actionButtonsFromJson() : could not read one action button, it is skipped";
            case 2:
                return "PushBase_8.4.0_PayloadParser getText() : could not read the rich-push text, using the default text";
            default:
                return "PushBase_8.4.0_PayloadParser isRichPush() : moeFeatures is not valid JSON";
        }
    }
}
