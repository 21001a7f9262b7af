/*
 * Gives NortaVanEventProcessor its fixed log texts as no-argument functions, one per kind.
 * processPendingNortaVanEvents logs kind 0 when it starts draining the cache. processNortaVanEvent
 * logs kind 7 before submitting its task. Kinds 1 to 6 cover a missing session, termination in
 * progress, missing campaign meta, a campaign type that cannot be tracked, an expired session, and
 * a tracking error.
 */
package nortavan;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Lazy log messages for NortaVanEventProcessor; the processor reference is kept, but no text uses
 * it.
 */
public final class NortaVanProcessorLog extends Lambda<Object> implements Function0<Object> {
    public final NortaVanEventProcessor $processor;
    public final int kind;

    public NortaVanProcessorLog(NortaVanEventProcessor nortaVanEventProcessor, int i) {
        super(0);
        this.kind = i;
        this.$processor = nortaVanEventProcessor;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 6 have fixed texts. Kind 7, which processNortaVanEvent logs, and any other
        // value give the trackNortaVanEvent text.
        switch (this.kind) {
            case 0:
                return "InApp_8.8.1_NortaVanEventProcessor processPendingNortaVanEvents() : Processing Pending Test InApp Events";
            case 1:
                return "InApp_8.8.1_NortaVanEventProcessor processNortaVanEvent(): Test InApp Session Not found, returning";
            case 2:
                // The event is kept rather than dropped while a session ends, which is what the
                // pending drain later picks up.
                return "InApp_8.8.1_NortaVanEventProcessor processNortaVanEvent(): Session Termination in Progress, Adding Event to Cache";
            case 3:
                return "InApp_8.8.1_NortaVanEventProcessor processNortaVanEvent(): NortaVanCampaign Meta Not found, adding it to cache";
            case 4:
                return "InApp_8.8.1_NortaVanEventProcessor processNortaVanEvent(): TestInAppEvent cannot be tracked for campaign type";
            case 5:
                return "InApp_8.8.1_NortaVanEventProcessor processNortaVanEvent(): NortaVan Session is Expired, Returning. ";
            case 6:
                // Ends after the method name, so it serves as a prefix for an error logged with
                // its throwable.
                return "InApp_8.8.1_NortaVanEventProcessor trackNortaVanEvent(): ";
            default:
                return "InApp_8.8.1_NortaVanEventProcessor trackNortaVanEvent() : Track test InApp event if required";
        }
    }
}
