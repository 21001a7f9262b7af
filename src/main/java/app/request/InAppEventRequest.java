package app.request;

import java.util.Set;
import kotlinx.serialization.json.JsonObject;
import meta.CampaignContext;

/** A request sent for a tracked event (test in-app or trigger): the event, where it happened, and for which campaign. */
public final class InAppEventRequest {
    public final RequestBase base;
    public final Event event;
    public final JsonObject identifiers;
    public final String screenName;
    public final Set<String> contexts;
    public final CampaignContext campaignContext;

    public InAppEventRequest(RequestBase base, Event event, JsonObject identifiers, String screenName, Set<String> contexts,
            CampaignContext campaignContext) {
        this.base = base;
        this.event = event;
        this.identifiers = identifiers;
        this.screenName = screenName;
        this.contexts = contexts;
        this.campaignContext = campaignContext;
    }

    /** An event: its name, time and attributes. */
    public static final class Event {
        public final String name;
        public final long time;
        public final Object attributes;

        public Event(String name, long time, Object attributes) {
            this.name = name;
            this.time = time;
            this.attributes = attributes;
        }
    }
}
