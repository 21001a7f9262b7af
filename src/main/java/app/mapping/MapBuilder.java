/*
 * Rebuilds an in-app campaign model from a stored row. It parses the row's meta JSON into nested
 * model objects and joins them with the row's own type, status, deletion time and state.
 * toCampaignMeta reads each section of the JSON, and toSet turns the contexts list into a set.
 * Keys read with get* are required and throw JSONException when absent, while keys read with opt*
 * fall back to defaults.
 */
package app.mapping;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.debuglog.ContextHelper;
import app.entity.CampaignEntity;
import app.inapp4.InAppUtils;
import app.session.CampaignSubType;
import app.session.InAppType;
import campaign.model.CampaignMeta;
import campaign.model.DeliveryControl;
import campaign.model.DisplayControl;
import campaign.model.FrequencyCapping;
import campaign.model.InAppCampaign;
import campaign.model.Rules;
import campaign.model.Trigger;
import meta.CampaignContext;
import nudge.NudgePosition;

/**
 * Stored campaign ↔ campaign model. The meta JSON has the keys campaign_id, campaign_name,
 * expiry_time, last_updated_time, template_type, display {rules {screen_name, contexts[]}, delay},
 * delivery {priority, fc_meta {max_count, minimum_delay, ignore_global_delay}}, trigger {condition},
 * campaign_context {cid, ...}, inapp_type, orientations[], campaign_sub_type, position,
 * is_test_campaign. Enum values are stored by name.
 */
public final class MapBuilder {
    private MapBuilder() {
    }

    /**
     * metaPayload must be a JSON object string; malformed text throws from the JSONObject
     * constructor before any model is built.
     */
    public static InAppCampaign toCampaign(CampaignEntity entity) throws JSONException {
        return new InAppCampaign(entity.campaignType, entity.status, entity.deletionTime,
                toCampaignMeta(new JSONObject(entity.metaPayload)), entity.state);
    }

    /**
     * Defaults when keys are absent: ignore_global_delay false, delay 0, campaign_sub_type
     * GENERAL, and trigger and campaign_context null. Missing display, rules, delivery, fc_meta,
     * priority, the ids, names, times or template_type throw.
     */
    public static CampaignMeta toCampaignMeta(JSONObject json) throws JSONException {
        JSONObject display = json.getJSONObject("display");
        JSONObject rulesJson = display.getJSONObject("rules");
        // The has() check gives a null screen name instead of an exception, and a missing contexts
        // array becomes an empty set.
        Rules rules = new Rules(rulesJson.has("screen_name") ? rulesJson.getString("screen_name") : null,
                toSet(rulesJson.optJSONArray("contexts")));
        JSONObject delivery = json.getJSONObject("delivery");
        JSONObject fc = delivery.getJSONObject("fc_meta");
        FrequencyCapping capping = new FrequencyCapping(fc.getLong("max_count"), fc.getLong("minimum_delay"),
                fc.optBoolean("ignore_global_delay", false));
        JSONObject triggerJson = json.optJSONObject("trigger");
        // When a trigger object is present it must carry a condition object, or getJSONObject
        // throws.
        Trigger trigger = triggerJson == null ? null : new Trigger(triggerJson.getJSONObject("condition"));
        JSONObject contextJson = json.optJSONObject("campaign_context");
        // When a context is present it needs a cid string; its JSON is kept both as the object and
        // as a map.
        CampaignContext campaignContext = contextJson == null ? null
                : new CampaignContext(contextJson.getString("cid"), contextJson, ContextHelper.jsonToMap(contextJson));
        JSONArray orientationArray = json.optJSONArray("orientations");
        // A missing orientations array gives an empty set, never null.
        Set orientations = orientationArray == null ? new LinkedHashSet() : InAppUtils.parseOrientations(orientationArray);
        // An empty inapp_type or position becomes null instead of going through valueOf.
        String inAppType = json.optString("inapp_type", "");
        String position = json.optString("position", "");
        // Names are upper-cased with Locale.ROOT before valueOf, so a stored "general" becomes
        // GENERAL under any device locale. A non-empty name that matches no constant throws
        // IllegalArgumentException.
        return new CampaignMeta(json.getString("campaign_id"), json.getString("campaign_name"),
                json.getLong("expiry_time"), json.getLong("last_updated_time"),
                new DisplayControl(rules, display.optLong("delay", 0L)), json.getString("template_type"),
                new DeliveryControl(delivery.getLong("priority"), capping), trigger, campaignContext,
                inAppType.isEmpty() ? null : InAppType.valueOf(inAppType.toUpperCase(Locale.ROOT)), orientations,
                CampaignSubType.valueOf(json.optString("campaign_sub_type", "GENERAL").toUpperCase(Locale.ROOT)),
                position.isEmpty() ? null : NudgePosition.valueOf(position.toUpperCase(Locale.ROOT)),
                json.optBoolean("is_test_campaign", false));
    }

    /**
     * A null array yields a new empty LinkedHashSet.
     */
    private static Set toSet(JSONArray array) throws JSONException {
        return array == null ? new LinkedHashSet() : ContextHelper.jsonArrayToSet(array, false);
    }
}
