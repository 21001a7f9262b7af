package options;

/** Stand-in for the transport runtime's drop reason passed to the event store. */
public final class Options {
    public final int reason;

    public Options(int reason) {
        this.reason = reason;
    }
}
