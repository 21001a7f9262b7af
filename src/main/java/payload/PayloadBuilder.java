package payload;

import app.debuglog.ContextHelper;
import app.integration.IntegrationMeta;
import app.network.model.ExtendedRequest;
import app.support.MultiRoleHolder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import remote.DeviceAddPayload;

import sdk.SdkInstance;

/** Builds the JSON bodies of the core's device-add and log-upload requests. */
public final class PayloadBuilder {
    /** Which request this builder was made for; the core repository passes 7 for log uploads. */
    public final int kind;

    public PayloadBuilder(int kind) {
        this.kind = kind;
    }

    /**
     * {"data": device details, "meta": {"bid", "request_time", "dev_pref"?, "integrations"?},
     * "query_params": ...}; the request's meta holds the DeviceAddPayload.
     */
    @SuppressWarnings("unchecked")
    public static JSONObject deviceAddBody(ExtendedRequest request) throws JSONException {
        DeviceAddPayload payload = (DeviceAddPayload) request.meta;
        MultiRoleHolder meta = payload.meta;
        JSONObject metaJson = new JSONObject();
        metaJson.put("bid", meta.batchId);
        metaJson.put("request_time", meta.requestTime);
        if (meta.devicePreferences != null && meta.devicePreferences.isDataTrackingOptedOut) {
            metaJson.put("dev_pref", new JSONObject().put("e_t_p", false));
        }
        if (meta.integrations != null && !meta.integrations.isEmpty()) {
            metaJson.put("integrations", ContextHelper.integrationsToJson((List<IntegrationMeta>) meta.integrations));
        }
        JSONObject body = new JSONObject();
        body.put("data", payload.deviceInfo);
        body.put("meta", metaJson);
        body.put("query_params", payload.queryParams);
        return body;
    }

    /**
     * {"query_params": the default params, "logs": [...], "meta": {"session_id"}?}; the request's
     * payload holds the log lines and its meta the debugger session id (or null).
     */
    public JSONObject logRequestBody(SdkInstance sdkInstance, ExtendedRequest request) throws JSONException {
        JSONArray logs = new JSONArray();
        for (Object line : (List<?>) request.payload) {
            logs.put(line instanceof JSONObject ? line : String.valueOf(line));
        }
        JSONObject body = new JSONObject();
        body.put("query_params", request.defaultParams.properties);
        body.put("logs", logs);
        if (request.meta != null) {
            body.put("meta", new JSONObject().put("session_id", request.meta));
        }
        return body;
    }
}
