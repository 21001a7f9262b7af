/*
 * Lazy log texts for PushHandler's SDK state checks: an instance is handed to the logger, which
 * calls invoke only when it writes the line, and kind selects one fixed text.
 */
package core.logs;

import app.push.PushHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the SDK state checks in PushHandler. */
public final class SdkStateLogMessage extends Lambda implements Function0 {
    public final PushHandler owner;
    public final int kind;

    public SdkStateLogMessage(PushHandler owner, int kind) {
        // Zero is the arity the Kotlin Lambda base takes for a no-argument invoke.
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return "Core_SdkStateHandler flushPendingTasks() : a listener failed";
            case 8:
                return "Core_SdkStateHandler trackNotificationPermission() : ";
            case 9:
                return "Core_SdkStateHandler trackNotificationPermission() : last check over a day ago, will update the permission state";
            case 10:
                return "Core_SdkStateHandler trackNotificationPermission() : ";
            case 11:
                return "Core_SdkStateHandler syncDeviceIdentifiers() : ";
            // Every kind without its own case, not just one number, gets the validateSdkState
            // text.
            default:
                return "Core_SdkStateHandler validateSdkState() : SDK disabled, clearing data";
        }
    }
}
