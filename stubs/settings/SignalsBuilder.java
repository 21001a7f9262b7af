package settings;

import java.util.Map;

/** Stand-in for Remote Config's CustomSignals.Builder: the signal values by key (a null value removes the key). */
public class SignalsBuilder {
    public Map<String, String> values;
}
