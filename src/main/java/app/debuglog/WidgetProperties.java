/*
 * Holds a JSON object of widget properties. The no-argument constructor makes an empty object and
 * keeps Object's default toString. The other constructor wraps the given object and prints its
 * JSON.
 */
package app.debuglog;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public class WidgetProperties {
    // 0 for the default instance, 1 when built from given properties.
    public final int variant;
    public final JSONObject properties;
    public WidgetProperties() {
        this.variant = 0;
        this.properties = new JSONObject();
    }
    @Override
    public String toString() {
        switch (this.variant) {
            case 0:
            default:
                return super.toString();
            case 1:
                // For properties {"a":1}, the text is WidgetProperties('properties':{"a":1}).
                return "WidgetProperties('properties':" + this.properties + ')';
        }
    }
    public WidgetProperties(JSONObject jSONObject) {
        this.variant = 1;
        // A null argument is rejected with an exception that names the parameter properties,
        // before the field is assigned.
        Intrinsics.checkNotNullParameter(jSONObject, "properties");
        this.properties = jSONObject;
    }
}
