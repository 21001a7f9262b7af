/*
 * Plain immutable value holding one rich-push navigation action; the constructor checks nothing,
 * and toString prints all three fields.
 */
package app.richpush;

import org.json.JSONObject;

/** A rich-push navigation action: its type (deepLink, richLanding, screenName), target and extras. */
public final class NavigationAction {
    public final String navigationType;
    public final String url;
    public final JSONObject keyValuePairs;

    public NavigationAction(String navigationType, String url, JSONObject keyValuePairs) {
        this.navigationType = navigationType;
        this.url = url;
        this.keyValuePairs = keyValuePairs;
    }

    @Override
    public String toString() {
        // Concatenation prints keyValuePairs as its JSON text, and any null field as null.
        return "NavigationAction(navigationType=" + navigationType + ", url=" + url + ", keyValuePairs=" + keyValuePairs + ")";
    }
}
