/*
 * Produces a log line about an event when invoke is called. Mode 0 marks pending-event processing,
 * mode 1 the event arriving, and any other mode the end of its evaluation. The event is rendered
 * through its own string form, and null prints as null.
 */
package trigger.campaign;

import sdk.Event;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EventLogMessage extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final TriggerEvaluator handler;
    public final Event event;

    public EventLogMessage(TriggerEvaluator handler, Event event, int mode) {
        super(0);
        this.mode = mode;
        this.handler = handler;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluatePendingEventsAndCampaigns() : processing " + event;
            case 1:
                return "TriggerEvaluator_1.4.0_CampaignHandler onEventPerformed() : event = " + event;
            default:
                return "TriggerEvaluator_1.4.0_CampaignHandler onEventPerformed() : " + event + " evaluation completed";
        }
    }
}
