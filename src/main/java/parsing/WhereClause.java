package parsing;

import evaluation.EventType;
import evaluation.FlagResolver;
import evaluation.NodeType;
import logging.GlobalLogger;
import org.json.JSONArray;
import org.json.JSONObject;
import sdk.SdkInstance;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Builds the path of a trigger campaign (kind 2) from its trigger JSON:
 * {"primary_condition": condition, "secondary_condition": condition (optional)}, where a condition
 * is {"included_filters": {"filter_operator": "or"|"and", "filters": [{"action_name": event,
 * "attributes": conditions (optional), "executed": true|false (optional, true)}]}}. With "or" the
 * filters are alternatives; with "and" they must happen in the given order. The secondary nodes
 * follow every last primary node. The returned set holds the root nodes.
 */
public final class WhereClause {
    public final SdkInstance sdkInstance;
    public final int kind;

    public WhereClause(SdkInstance sdkInstance, int kind) {
        this.sdkInstance = sdkInstance;
        this.kind = kind;
    }

    public Set parse(JSONObject trigger) throws org.json.JSONException {
        JSONObject primary = trigger.getJSONObject("primary_condition").getJSONObject("included_filters");
        Set<FlagResolver> roots = new LinkedHashSet<>();
        Set<FlagResolver> primaryLeaves = build(primary.getJSONArray("filters"),
                primary.optString("filter_operator", "or"), NodeType.PRIMARY, roots);
        JSONObject secondaryCondition = trigger.optJSONObject("secondary_condition");
        if (secondaryCondition != null) {
            JSONObject secondary = secondaryCondition.getJSONObject("included_filters");
            for (FlagResolver leaf : primaryLeaves) {
                buildSecondaryTriggeredPath(secondary.getJSONArray("filters"),
                        secondary.optString("filter_operator", "or"), leaf.nextNodes);
            }
        }
        return roots;
    }

    /** Adds the secondary nodes of the filters under the given set; returns the last ones. */
    public Set<FlagResolver> buildSecondaryTriggeredPath(JSONArray filters, String filterOperator, Set<FlagResolver> into)
            throws org.json.JSONException {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, () -> "TriggerEvaluator_1.4.0_CampaignPathManager "
                + "buildSecondaryTriggeredPath() : filters = " + filters + ", filterOperator = " + filterOperator, 7);
        return build(filters, filterOperator, NodeType.SECONDARY, into);
    }

    /** Nodes of the filters: "and" chains them under the set, "or" puts each in it. Returns the last nodes. */
    private static Set<FlagResolver> build(JSONArray filters, String filterOperator, NodeType nodeType,
            Set<FlagResolver> into) throws org.json.JSONException {
        Set<FlagResolver> last = new LinkedHashSet<>();
        boolean chain = "and".equalsIgnoreCase(filterOperator);
        Set<FlagResolver> target = into;
        for (int i = 0; i < filters.length(); i++) {
            JSONObject filter = filters.getJSONObject(i);
            FlagResolver node = new FlagResolver(filter.getString("action_name"), filter.optJSONObject("attributes"),
                    nodeType, filter.optBoolean("executed", true) ? EventType.HAS_EXECUTED : EventType.HAS_NOT_EXECUTED);
            target.add(node);
            if (chain) {
                last.clear();
                target = node.nextNodes;
            }
            last.add(node);
        }
        return last;
    }
}
