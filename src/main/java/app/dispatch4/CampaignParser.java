package app.dispatch4;

import app.campaign.ContainerData;
import app.debuglog.ContextHelper;
import app.inapp4.InAppUtils;
import app.payload.CampaignPayload;
import app.payload.NativeCampaignPayload;
import app.session.InAppType;
import app.session.PayloadType;
import common.errors.PayloadParseException;
import java.util.Collections;
import java.util.Set;
import meta.CampaignContext;
import model.InAppPayload;
import model.NudgePayload;
import model.Padding;
import models.CampaignData;
import nudge.NudgePosition;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.text.StringsKt;

/**
 * Parses the parts of an in-app campaign payload: the common data, a nudge's position and
 * spacing, native campaigns, and checks a parsed payload. One shared instance is kept in
 * {@link #instance}.
 */
public final class CampaignParser {
    public static volatile CampaignParser instance;

    public final int variant;

    public CampaignParser(int variant) {
        this.variant = variant;
    }

    /**
     * The fields every payload has: campaign_id (required), campaign_name, template_type,
     * dismiss_interval (-1 when absent), campaign_context, inapp_type and orientations.
     */
    public static CampaignData parseCampaignData(JSONObject json) throws JSONException {
        InAppType inAppType = InAppType.valueOf(json.getString("inapp_type"));
        CampaignContext context = null;
        JSONObject contextJson = json.optJSONObject("campaign_context");
        if (contextJson != null) {
            context = new CampaignContext(contextJson.optString("cid", ""), contextJson, ContextHelper.jsonToMap(contextJson));
        }
        JSONArray orientationsJson = json.optJSONArray("orientations");
        Set orientations = orientationsJson == null ? Collections.emptySet() : InAppUtils.parseOrientations(orientationsJson);
        return new CampaignData(json.getString("campaign_id"), json.optString("campaign_name", ""),
                json.optString("template_type", ""), json.optLong("dismiss_interval", -1L), context, inAppType, orientations,
                inAppType == InAppType.HTML ? PayloadType.HTML : PayloadType.NATIVE);
    }

    /** The nudge position in "position": top, bottom, bottomLeft, bottomRight or any. */
    public static NudgePosition parsePosition(JSONObject json) throws JSONException {
        String position = json.getString("position");
        switch (position) {
            case "top":
                return NudgePosition.TOP;
            case "bottom":
                return NudgePosition.BOTTOM;
            case "bottomLeft":
                return NudgePosition.BOTTOM_LEFT;
            case "bottomRight":
                return NudgePosition.BOTTOM_RIGHT;
            case "any":
                return NudgePosition.ANY;
            default:
                throw new JSONException("Unknown nudge position: " + position);
        }
    }

    /** The spacing in the style's "margin" (left, right, top, bottom; 0 when absent). */
    public static Padding parseSpacing(JSONObject styleJson) {
        JSONObject margin = styleJson.optJSONObject("margin");
        if (margin == null) {
            margin = new JSONObject();
        }
        return new Padding(margin.optDouble("left", 0.0), margin.optDouble("right", 0.0),
                margin.optDouble("top", 0.0), margin.optDouble("bottom", 0.0));
    }

    /**
     * A native campaign: the common data and its primary container (primary_container: id and
     * style); a NON_INTRUSIVE one also has a position; a SELF_HANDLED one only its payload.
     */
    public static CampaignData parseNativeCampaign(JSONObject json) throws JSONException, PayloadParseException {
        CampaignData common = parseCampaignData(json);
        // A self-handled campaign is rendered by the app: its payload is handed over as it came.
        if ("SELF_HANDLED".equals(common.templateType)) {
            return new CampaignPayload(common, json.getString("payload"));
        }
        JSONObject containerJson = json.optJSONObject("primary_container");
        if (containerJson == null) {
            throw new PayloadParseException("Native campaign " + common.campaignId + " has no primary container");
        }
        ContainerData container = new ContainerData(containerJson.getInt("id"), containerJson.optJSONObject("style"));
        NudgePosition position = "NON_INTRUSIVE".equals(common.templateType) ? parsePosition(json) : null;
        NativeCampaignPayload payload = new NativeCampaignPayload(common, container, position);
        validatePayload(payload);
        return payload;
    }

    /**
     * A payload needs a campaign id; an HTML one its HTML; a nudge a width and height above 0
     * (percent of the screen).
     */
    public static void validatePayload(CampaignData payload) throws PayloadParseException {
        if (payload.campaignId == null || StringsKt.isBlank(payload.campaignId)) {
            throw new PayloadParseException("Campaign id missing");
        }
        if (payload instanceof InAppPayload && StringsKt.isBlank(((InAppPayload) payload).htmlPayload)) {
            throw new PayloadParseException("HTML payload missing for campaign " + payload.campaignId);
        }
        if (payload instanceof NudgePayload) {
            NudgePayload nudge = (NudgePayload) payload;
            if (nudge.nudgeLayout.width <= 0 || nudge.nudgeLayout.height <= 0) {
                throw new PayloadParseException("Invalid nudge size for campaign " + payload.campaignId);
            }
        }
    }
}
