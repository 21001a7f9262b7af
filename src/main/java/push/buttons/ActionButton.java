package push.buttons;

import org.json.JSONObject;

/** A notification button: its title, id and action (the converted action JSON, or null). */
public final class ActionButton {
    public final String title;
    public final String actionId;
    public final JSONObject action;

    public ActionButton(String title, String actionId, JSONObject action) {
        this.title = title;
        this.actionId = actionId;
        this.action = action;
    }

    @Override
    public String toString() {
        return "ActionButton(title=" + title + ", actionId=" + actionId + ", action=" + action + ")";
    }
}
