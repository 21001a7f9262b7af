package measurement;

import android.os.Bundle;

/** Stand-in for the analytics connector's implementation: logEvent(origin, name, params). */
public interface EventLoggerImpl extends EventLogger {
    void logEvent(String origin, String name, Bundle params);
}
