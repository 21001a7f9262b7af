/*
 * A stateless lazy log-text supplier; its text never varies, so the one shared instance
 * EXPORT_FAILED can be reused instead of making an object per log call.
 */
package pluginbridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Fixed log texts of the plugin bridge. */
public final class BridgeLogMessage extends Lambda implements Function0 {
    public static final BridgeLogMessage EXPORT_FAILED = new BridgeLogMessage(0);

    public final int kind;

    public BridgeLogMessage(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "PluginBase_4.3.0_PluginHelper exportStoredData() : ";
    }
}
