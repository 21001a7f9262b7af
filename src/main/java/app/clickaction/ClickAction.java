package app.clickaction;

import org.json.JSONObject;

/** A click action of a notification other than the default one: its type and JSON. */
public final class ClickAction {
    public final String actionType;
    public final JSONObject payload;

    public ClickAction(String actionType, JSONObject payload) {
        this.actionType = actionType;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "ClickAction(actionType=" + actionType + ", payload=" + payload + ")";
    }
}
