package eventmapping;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Facebook's codeless parameter component: a fixed value or the text at a path. */
public final class MappingParameter {
    public final String name;
    public final String value;
    public final List<PathElement> path = new ArrayList<>();
    public final String pathType;

    public MappingParameter(JSONObject component) throws JSONException {
        name = component.getString("name");
        value = component.optString("value");
        JSONArray jsonPath = component.optJSONArray("path");
        if (jsonPath != null) {
            for (int i = 0; i < jsonPath.length(); i++) {
                path.add(new PathElement(jsonPath.getJSONObject(i)));
            }
        }
        pathType = component.optString("path_type", "absolute");
    }
}
