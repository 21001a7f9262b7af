/*
 * Lazy message supplier for a tracked event, so the string or JSON-based event is only built when
 * the logger invokes it; the mode chosen at construction decides which text comes back.
 */
package app.core;

import attributes.Attribute;

import formatting.EventFactory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.Json;

import model.TrackedEvent;

public final class EventLogMessage extends Lambda<Object> implements Function0<Object> {

    // Selects which message this supplier produces
    public final int mode;

    public final TrackedEvent event;

    public EventLogMessage(Object owner, TrackedEvent event, int mode) {
        super(0);
        this.mode = mode;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        // Modes 0, 1 and 2 give, in turn, the notifier line, the analytics line showing the
        // event's dataPoint, and an "Event" attribute holding the event serialized to JSON; any
        // other mode gives the in-app trigger line.
        switch (this.mode) {
            case 0:
                return "Core_Notifier onEventTracked() : Even: " + this.event;
            case 1:
                return "Core_AnalyticsHandler onEventTracked() : Will update last interaction time if required. Datapoint: " + this.event.dataPoint;
            case 2:
                return EventFactory.create(new Attribute("Event", Json.Default.encodeToString(TrackedEvent.Companion.serializer(), this.event)));
            default:
                return "InApp_8.8.1_TriggeredInAppHandler showTriggeredInAppIfPossible() : " + this.event;
        }
    }

    public EventLogMessage(TrackedEvent event, int mode) {
        super(0);
        this.mode = mode;
        this.event = event;
    }
}
