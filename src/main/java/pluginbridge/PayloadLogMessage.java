/*
 * A lazy log-text supplier: the payload is kept as given and turned into text only when invoke is
 * called, so no string is built until then.
 */
package pluginbridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log text of the plugin's stored-data export: 1 the payload received. */
public final class PayloadLogMessage extends Lambda implements Function0 {
    public final Object payload;
    public final int kind;

    public PayloadLogMessage(Object payload, int kind) {
        super(0);
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "PluginBase_4.3.0_PluginHelper exportStoredData() : payload: " + payload;
    }
}
