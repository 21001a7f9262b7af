/*
 * Builds the opening log line of the state handler's disable or enable call, chosen by kind when
 * invoked.
 */
package core.internal;

import app.push.PushHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Start texts of disabling (kind 0) and enabling (kind 1) the SDK, with the async flag. */
public final class CoreFlagLogMessage extends Lambda implements Function0 {
    public final PushHandler owner;
    public final boolean runAsync;
    public final int kind;

    public CoreFlagLogMessage(PushHandler owner, boolean runAsync, int kind) {
        super(0);
        this.owner = owner;
        this.runAsync = runAsync;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only kind 0 means disable. Any other kind gives the enable text, so kind 1 with runAsync
        // true yields "enableSdk() : async: true".
        if (kind == 0) {
            return "Core_SdkStateHandler disableSdk() : async: " + runAsync;
        }
        return "Core_SdkStateHandler enableSdk() : async: " + runAsync;
    }
}
