package testinappmodel;

import identity.UserIdentity;

/** A test in-app tracking event: its name and the screen and contexts it happened in. */
public final class NortaVanTrackingData {
    public final String eventName;
    public final UserIdentity identity;

    public NortaVanTrackingData(String eventName, UserIdentity identity) {
        this.eventName = eventName;
        this.identity = identity;
    }

    @Override
    public String toString() {
        return "NortaVanTrackingData(eventName=" + eventName + ", identity=" + identity + ')';
    }
}
