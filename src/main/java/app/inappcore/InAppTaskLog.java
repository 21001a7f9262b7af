/*
 * Turns a numeric kind into one fixed log text of the general in-app show task. The text is
 * resolved only when invoke is called, so creating the object costs nothing if the message is
 * never read.
 */
package app.inappcore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the general in-app show task (owner: the campaign evaluator), picked by kind. */
public final class InAppTaskLog extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    public InAppTaskLog(int kind, Object owner) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Only kinds 10, 11, 13 and 14 have their own text. Kind 12 and every other value return
        // the bare prefix ending in ": ".
        switch (kind) {
            case 10:
                return "InApp_8.8.1_ShowInAppTask execute() : will try to show an in-app";
            case 11:
                return "InApp_8.8.1_ShowInAppTask execute() : self-handled campaign, passing it to the in-app handler";
            case 13:
                return "InApp_8.8.1_ShowInAppTask execute() : campaign payload could not be fetched";
            case 14:
                return "InApp_8.8.1_ShowInAppTask execute() : no eligible campaign";
            default:
                return "InApp_8.8.1_ShowInAppTask execute() : ";
        }
    }
}
