package measurement;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play services measurement's flag list: every flag, and the two these tasks read. */
public final class ExperimentFlags {
    public static final List<FlagKey> flags = new ArrayList<>();
    public static final FlagKey DEDUPLICATE_TIMESTAMPS = add(new FlagKey("measurement.audience.dedupe_filter_timestamps", false));
    public static final FlagKey RESET_ELAPSED_TIME = add(new FlagKey("measurement.reset_analytics.elapsed_time", false));

    private ExperimentFlags() {
    }

    private static FlagKey add(FlagKey key) {
        flags.add(key);
        return key;
    }
}
