package A9;

import org.json.JSONObject;

/** In-app delivery stats for the stats upload: d = the stats JSON. */
public final class y_2 {
    public final JSONObject d;

    public y_2(JSONObject stats) {
        this.d = stats;
    }

    @Override
    public String toString() {
        return String.valueOf(d);
    }
}
