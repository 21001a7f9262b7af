package serializers;

import org.json.JSONException;
import org.json.JSONObject;
import testinappmodel.NortaVanDataPoint;

/** The JSON form of a test in-app data point: {"timestamp", "details"} (read back by collections.MapBuilder.toDataPoint). */
public final class EventSerializer {
    private EventSerializer() {
    }

    public static JSONObject serialize(NortaVanDataPoint dataPoint) throws JSONException {
        return new JSONObject().put("timestamp", dataPoint.timestamp).put("details", dataPoint.details);
    }
}
