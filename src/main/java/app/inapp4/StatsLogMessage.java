/*
 * Supplies the log texts for writing delivery stats to storage, picked by kind: 0 when starting, 1
 * when writing, and any other kind for a failure.
 */
package app.inapp4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of writing the delivery stats: 0 start, 1 writing, 2 failed. */
public final class StatsLogMessage extends Lambda implements Function0 {
    public final int kind;
    public final DeliveryLogger deliveryLogger;

    public StatsLogMessage(int kind, DeliveryLogger deliveryLogger) {
        super(0);
        this.kind = kind;
        this.deliveryLogger = deliveryLogger;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return "InApp_8.8.1_DeliveryLogger writeStatsToStorage() : Will write in-app stats to storage.";
            case 1:
                // The size is read from the logger's pendingStats when invoke runs, not when this
                // message is created.
                return "InApp_8.8.1_DeliveryLogger writeStatsToStorage() : Writing " + deliveryLogger.pendingStats.size() + " campaign stats.";
            default:
                // Kind 2, and any kind other than 0 or 1, gives this text with nothing after its
                // colon.
                return "InApp_8.8.1_DeliveryLogger writeStatsToStorage() : ";
        }
    }
}
