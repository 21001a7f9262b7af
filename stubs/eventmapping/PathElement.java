package eventmapping;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Facebook's codeless path component: one view on the path to the bound view. */
public final class PathElement {
    public final String className;
    public final int index;
    public final int id;
    public final String text;
    public final String tag;
    public final String description;
    public final String hint;
    public final int matchBitmask;

    public PathElement(JSONObject component) throws JSONException {
        className = component.getString("class_name");
        index = component.optInt("index", -1);
        id = component.optInt("id");
        text = component.optString("text");
        tag = component.optString("tag");
        description = component.optString("description");
        hint = component.optString("hint");
        matchBitmask = component.optInt("match_bitmask");
    }
}
