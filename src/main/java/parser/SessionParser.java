package parser;

import analytics.session.AnalyticsLogMessage;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import measurement.SdkLogger;

import model.TrafficSource;

import org.json.JSONArray;
import org.json.JSONObject;

import session.UserSession;

/**
 * The stored JSON of an analytics session: {"session_id", "start_time", "last_interaction_time",
 * "source_array": [traffic source]}; the source array is left out when there is no source.
 */
public final class SessionParser {
    private SessionParser() {
    }

    /** The session as JSON, or null when it cannot be written. */
    public static JSONObject toJson(UserSession session) {
        try {
            JSONObject json = new JSONObject();
            json.put("session_id", session.sessionId);
            json.put("start_time", session.startTime);
            json.put("last_interaction_time", session.lastInteractionTime);
            JSONObject source = trafficSourceToJson(session.trafficSource);
            if (source != null && source.length() > 0) {
                json.put("source_array", new JSONArray().put(source));
            }
            return json;
        } catch (Throwable t) {
            SdkLogger.log(1, t, null, AnalyticsLogMessage.USER_SESSION_TO_JSON, 4);
            return null;
        }
    }

    /** The traffic source as JSON (absent fields left out), or null when there is none or it cannot be written. */
    public static JSONObject trafficSourceToJson(TrafficSource source) {
        if (source == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            putIfPresent(json, "source", source.source);
            putIfPresent(json, "medium", source.medium);
            putIfPresent(json, "campaign_name", source.campaignName);
            putIfPresent(json, "campaign_id", source.campaignId);
            putIfPresent(json, "content", source.content);
            putIfPresent(json, "term", source.term);
            putIfPresent(json, "source_url", source.sourceUrl);
            if (!source.extras.isEmpty()) {
                json.put("extras", new JSONObject(source.extras));
            }
            return json;
        } catch (Throwable t) {
            SdkLogger.log(1, t, null, AnalyticsLogMessage.TRAFFIC_SOURCE_TO_JSON, 4);
            return null;
        }
    }

    /** The traffic source of a stored session JSON, or null when it has none or it cannot be read. */
    public static TrafficSource fromJson(JSONObject sessionJson) {
        try {
            JSONArray sources = sessionJson.optJSONArray("source_array");
            if (sources == null || sources.length() == 0) {
                return null;
            }
            JSONObject json = sources.getJSONObject(0);
            Map<String, String> extras = new LinkedHashMap<>();
            JSONObject extrasJson = json.optJSONObject("extras");
            if (extrasJson != null) {
                Iterator<String> keys = extrasJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    extras.put(key, extrasJson.getString(key));
                }
            }
            return new TrafficSource(optText(json, "source"), optText(json, "medium"), optText(json, "campaign_name"),
                    optText(json, "campaign_id"), optText(json, "content"), optText(json, "term"), optText(json, "source_url"), extras);
        } catch (Throwable t) {
            SdkLogger.log(1, t, null, AnalyticsLogMessage.FROM_JSON, 4);
            return null;
        }
    }

    private static void putIfPresent(JSONObject json, String key, String value) throws org.json.JSONException {
        if (value != null && !value.trim().isEmpty()) {
            json.put(key, value);
        }
    }

    private static String optText(JSONObject json, String key) {
        return json.has(key) ? json.optString(key, null) : null;
    }
}
