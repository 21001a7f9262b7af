package storage;

import model.Descriptor;

/** Stand-in for the transport runtime's scheduled upload: when, and for which backend. */
public final class ScheduledItem {
    public final long time;
    public final Descriptor descriptor;

    public ScheduledItem(long time, Descriptor descriptor) {
        this.time = time;
        this.descriptor = descriptor;
    }
}
