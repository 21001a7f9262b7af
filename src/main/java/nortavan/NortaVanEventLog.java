/*
 * Builds event processor log texts around a tracking event, which is joined in through its
 * toString(). Kinds 0 and 1 describe the start and the success of processing, kind 2 the check in
 * shouldTrackNortaVanEvent, and 3 or any other value the storing of a data point. The processor
 * reference is stored, but no text reads it.
 */
package nortavan;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import testinappmodel.NortaVanTrackingData;

public final class NortaVanEventLog extends Lambda<Object> implements Function0<Object> {
    public final NortaVanTrackingData $event;
    public final NortaVanEventProcessor $processor;
    public final int kind;

    public NortaVanEventLog(NortaVanEventProcessor nortaVanEventProcessor, NortaVanTrackingData nortaVanTrackingData, int i) {
        super(0);
        this.kind = i;
        this.$processor = nortaVanEventProcessor;
        this.$event = nortaVanTrackingData;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // String concatenation turns a null event into "null" instead of throwing.
                return "InApp_8.8.1_NortaVanEventProcessor processNortaVanEvent(): Trying to Track Test InApp Event: " + this.$event;
            case 1:
                return "InApp_8.8.1_NortaVanEventProcessor processNortaVanEvent(): Test InApp Event Successfully Tracked, " + this.$event + " ";
            case 2:
                return "InApp_8.8.1_NortaVanEventProcessor shouldTrackNortaVanEvent(): Evaluating NortaVan Event : " + this.$event;
            default:
                return "InApp_8.8.1_NortaVanEventProcessor storeDataPoint() : Track Test InApp Event -  " + this.$event;
        }
    }
}
