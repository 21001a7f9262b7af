package evaluation;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONObject;

/**
 * One node of a campaign path: the event it waits for (with optional attribute conditions), its
 * type, the nodes that may follow it, and whether it has matched (with the time it did, in ms).
 */
public final class FlagResolver {
    public final String eventName;
    public final JSONObject conditionAttributes;
    public final NodeType nodeType;
    public final EventType eventType;
    public final Set<FlagResolver> nextNodes = new LinkedHashSet<>();
    public boolean hasNodeMatched;
    public long matchTime = -1L;

    public FlagResolver(String eventName, JSONObject conditionAttributes, NodeType nodeType, EventType eventType) {
        this.eventName = eventName;
        this.conditionAttributes = conditionAttributes;
        this.nodeType = nodeType;
        this.eventType = eventType;
    }

    /** Clears the match marks of this node and of every node after it. */
    public void reset() {
        hasNodeMatched = false;
        matchTime = -1L;
        for (FlagResolver next : nextNodes) {
            next.reset();
        }
    }

    /** The node and the nodes after it as JSON (the stored form of a path node). */
    public JSONObject toJson() throws org.json.JSONException {
        JSONObject json = new JSONObject();
        json.put("event_name", eventName);
        if (conditionAttributes != null) {
            json.put("conditions", conditionAttributes);
        }
        json.put("node_type", nodeType.name());
        json.put("event_type", eventType.name());
        json.put("matched", hasNodeMatched);
        json.put("match_time", matchTime);
        org.json.JSONArray next = new org.json.JSONArray();
        for (FlagResolver node : nextNodes) {
            next.put(node.toJson());
        }
        json.put("next_nodes", next);
        return json;
    }

    /** A node read back from {@link #toJson()}. */
    public static FlagResolver fromJson(JSONObject json) throws org.json.JSONException {
        FlagResolver node = new FlagResolver(json.getString("event_name"), json.optJSONObject("conditions"),
                NodeType.valueOf(json.getString("node_type")), EventType.valueOf(json.getString("event_type")));
        node.hasNodeMatched = json.optBoolean("matched", false);
        node.matchTime = json.optLong("match_time", -1L);
        org.json.JSONArray next = json.optJSONArray("next_nodes");
        for (int i = 0; next != null && i < next.length(); i++) {
            node.nextNodes.add(fromJson(next.getJSONObject(i)));
        }
        return node;
    }

    @Override
    public String toString() {
        return "EventNode(eventName=" + eventName + ", conditionAttributes=" + conditionAttributes + ", nodeType="
                + nodeType + ", eventType=" + eventType + ", hasNodeMatched=" + hasNodeMatched + ", time=" + matchTime
                + ", nextNodes=" + nextNodes + ')';
    }
}
