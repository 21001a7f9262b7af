package storage;

/** Stand-in for the transport runtime's work scheduler. */
public interface Scheduler {
    void submit(ScheduledItem item);
}
