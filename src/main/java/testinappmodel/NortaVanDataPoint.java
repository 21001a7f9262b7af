package testinappmodel;

import org.json.JSONObject;

/** One tracked test in-app event: when it happened (ISO-8601 UTC) and its details as JSON. */
public final class NortaVanDataPoint {
    public final String timestamp;
    public final JSONObject details;

    public NortaVanDataPoint(String timestamp, JSONObject details) {
        this.timestamp = timestamp;
        this.details = details;
    }

    @Override
    public String toString() {
        return "NortaVanDataPoint(timestamp=" + timestamp + ", details=" + details + ')';
    }
}
