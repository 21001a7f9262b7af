/*
 * Maps a numeric kind to one fixed log text of the trigger-based in-app show path. The text is
 * chosen only when invoke runs, so the object can be made cheaply and handed on as a lazy message
 * supplier.
 */
package app.inapp4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the trigger-based in-app show, under their shrunk name (kinds 21 to 28). */
public final class V_2 extends Lambda implements Function0 {
    public final int kind;
    public final Object processor;

    public V_2(int kind, Object processor) {
        // Arity 0 tells the Lambda base that this function takes no arguments, matching Function0.
        super(0);
        this.kind = kind;
        this.processor = processor;
    }

    @Override
    public Object invoke() {
        // Kind 25 has no case, so it falls to the default like any number outside 21 to 28. For
        // example, kind 26 returns the "No event found" text, while kind 25 or 99 returns only the
        // prefix ending in ": ".
        switch (kind) {
            case 21:
                return "InApp_8.8.1_TriggeredInAppHandler showTriggeredInApp() : In-app cannot be shown now";
            case 22:
                return "InApp_8.8.1_TriggeredInAppHandler showTriggeredInApp() : Self-handled campaign, handing it to the in-app handler";
            case 23:
                return "InApp_8.8.1_TriggeredInAppHandler showTriggeredInApp() : Self-handled payload, handing it to the listener";
            case 24:
                return "InApp_8.8.1_TriggeredInAppHandler showTriggeredInApp() : Building and showing the in-app";
            case 26:
                return "InApp_8.8.1_TriggeredInAppHandler showTriggeredInApp() : No event found for the campaign";
            case 27:
                return "InApp_8.8.1_TriggeredInAppHandler showTriggeredInApp() : No payload for the campaign";
            case 28:
                return "InApp_8.8.1_TriggeredInAppHandler showTriggeredInApp() : No campaign to show";
            default:
                return "InApp_8.8.1_TriggeredInAppHandler showTriggeredInApp() : ";
        }
    }
}
