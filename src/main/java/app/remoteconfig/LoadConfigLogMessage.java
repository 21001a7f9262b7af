/*
 * Returns a fixed log prefix for config loading, chosen by caseIndex when invoke() runs.
 */
package app.remoteconfig;

import app.inapp3.InAppController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the log message for the config loader; caseIndex selects the message.
public final class LoadConfigLogMessage extends Lambda<Object> implements Function0<Object> {
    public final int caseIndex;
    public final InAppController owner;

    public LoadConfigLogMessage(InAppController controller, int i) {
        super(0);
        this.caseIndex = i;
        this.owner = controller;
    }

    @Override
    public final Object invoke() {
        // Index 0 adds the loading-from-disk note; every other index yields the bare loadConfig
        // prefix.
        switch (this.caseIndex) {
            case 0:
                return "Core_RemoteConfigHandler loadConfig() : Loading config from Disk.";
            default:
                return "Core_RemoteConfigHandler loadConfig() : ";
        }
    }
}
