package store;

import options.Options;

/** Stand-in for the transport runtime's event store: records events dropped for a log source. */
public interface Store {
    void record(String logSource, long count, Options options);
}
