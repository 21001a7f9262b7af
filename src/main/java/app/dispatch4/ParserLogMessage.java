/*
 * Builds a push log text when invoked: kind 10 reports a push's sync type taken from value, and
 * every other kind gives the click-logging text.
 */
package app.dispatch4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the push payload handling: 10 the sync type of a push, 26 the click-log step. */
public final class ParserLogMessage extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;
    public final String value;

    public ParserLogMessage(int kind, Object owner) {
        // Leaves value null; with kind 10 the concatenation then appends the text "null".
        this(kind, owner, null);
    }

    public ParserLogMessage(int kind, Object owner, String value) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Object invoke() {
        if (kind == 10) {
            return "PushBase_8.4.0_PushHandler handleSyncAndLogFlags() : sync type: " + value;
        }
        // Reached for kind 26 and for any other kind that is not 10.
        return "PushBase_8.4.0_PushClickHandler onNotificationClicked() : will log the click";
    }
}
