package app.stats;

import org.json.JSONObject;

/** Delivery statistics for upload: the stats JSON. */
public final class StatInfo {
    public final JSONObject stats;

    public StatInfo(JSONObject stats) {
        this.stats = stats;
    }

    @Override
    public String toString() {
        return "StatInfo(stats=" + stats + ')';
    }
}
