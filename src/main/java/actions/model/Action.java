package actions.model;

import org.json.JSONObject;

/**
 * A notification button action: its type (the action's "name": call, snooze, remindLater, share,
 * copy, custom, dismiss, navigate, track) and its JSON (value, type, kvPairs).
 */
public class Action {
    public final String actionType;
    public final JSONObject payload;

    public Action(String actionType, JSONObject payload) {
        this.actionType = actionType;
        this.payload = payload;
    }

    /** The action's "value", "" when absent. */
    public String getValue() {
        return payload.optString("value", "");
    }

    /** The action's "kvPairs", empty when absent. */
    public JSONObject getKvPairs() {
        JSONObject kvPairs = payload.optJSONObject("kvPairs");
        return kvPairs != null ? kvPairs : new JSONObject();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(actionType=" + actionType + ", payload=" + payload + ")";
    }
}
