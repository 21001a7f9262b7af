package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for androidx.lifecycle's SavedStateHandlesVM: the saved-state handles by key. */
public class U_2 {
    public final Map<String, Object> handles = new LinkedHashMap<>();
}
