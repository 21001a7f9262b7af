package collections;

import java.util.Collections;
import java.util.Map;

/** Map helpers. */
public final class MapBuilder {
    private MapBuilder() {
    }

    /** A read-only view of the map. */
    public static Map toReadOnly(Map map) {
        return Collections.unmodifiableMap(map);
    }

    /** A test in-app data point from its JSON form (serializers.EventSerializer). */
    public static testinappmodel.NortaVanDataPoint toDataPoint(org.json.JSONObject json) throws org.json.JSONException {
        return new testinappmodel.NortaVanDataPoint(json.getString("timestamp"), json.getJSONObject("details"));
    }
}
