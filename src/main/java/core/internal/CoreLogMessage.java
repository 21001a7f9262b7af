/*
 * Maps a kind to one fixed state-handler log line when invoked; no text reads the owner.
 */
package core.internal;

import app.push.PushHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of enabling, disabling and resetting the SDK in PushHandler. */
public final class CoreLogMessage extends Lambda implements Function0 {
    public final PushHandler owner;
    public final int kind;

    public CoreLogMessage(PushHandler owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds 2 and 4 report a repeated call, and 3 and 5 end after the colon with no detail.
        // Any other kind, including 0 and 1, gives the reset text.
        switch (kind) {
            case 2:
                return "Core_SdkStateHandler disableSdk() : SDK already disabled";
            case 3:
                return "Core_SdkStateHandler disableSdk() : ";
            case 4:
                return "Core_SdkStateHandler enableSdk() : SDK already enabled";
            case 5:
                return "Core_SdkStateHandler enableSdk() : ";
            default:
                return "Core_SdkStateHandler resetFeatureState() : resetting the feature state";
        }
    }
}
