/*
 * Returns one of two fixed marshaller log prefixes, chosen by caseIndex on each invoke() call.
 */
package app.inapp.storage;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Supplies the log message for the marshaller; caseIndex selects the message.
public final class MarshallerLogMessage extends Lambda<Object> implements Function0<Object> {
    public final int caseIndex;
    public final Marshaller marshaller;

    public MarshallerLogMessage(Marshaller marshaller, int i) {
        super(0);
        this.caseIndex = i;
        this.marshaller = marshaller;
    }

    @Override
    public final Object invoke() {
        // Only 0 gives the batchDataFromCursor text; 1 or any other value, negatives included,
        // gives the nortaVanDataPointFromCursor text.
        switch (this.caseIndex) {
            case 0:
                return "InApp_8.8.1_Marshaller batchDataFromCursor():";
            default:
                return "InApp_8.8.1_Marshaller nortaVanDataPointFromCursor():";
        }
    }
}
