package signals;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import settings.SignalsBuilder;

/** Stand-in for Remote Config's CustomSignals: the built signal values. */
public final class SignalSet {
    public final Map<String, String> values;

    public SignalSet(SignalsBuilder builder) {
        this.values = Collections.unmodifiableMap(new HashMap<>(builder.values));
    }
}
