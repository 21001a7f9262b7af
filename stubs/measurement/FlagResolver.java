package measurement;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Play services measurement's config: a flag's value for an app (its default unless set). */
public class FlagResolver {
    public final Map<String, Boolean> values = new HashMap<>();
    public boolean overridden;

    public boolean isFlagEnabled(String appId, FlagKey key) {
        Boolean value = values.get(key.name);
        return value != null ? value : key.defaultValue;
    }

    public boolean isOverridden() {
        return overridden;
    }
}
