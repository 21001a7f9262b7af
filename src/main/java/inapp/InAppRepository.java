package inapp;

import android.content.Context;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.debuglog.ContextHelper;
import app.entity.CampaignEntity;
import app.inapp4.SdkRegistry;
import app.mapping.MapBuilder;
import campaign.model.CampaignState;
import campaign.model.InAppCampaign;
import entities.TestInAppBatch;
import entities.TestInAppEvent;
import client.RestClient;
import core.rest.ErrorResponse;
import core.rest.NetworkDataEncryptionKey;
import core.rest.NetworkResponse;
import core.rest.RequestBuilder;
import logging.GlobalLogger;
import org.json.JSONObject;
import provider.SharedStorage;
import sdk.ApiError;
import sdk.SdkInstance;
import testinappmodel.NortaVanData;

/**
 * The in-app module's data for one SDK instance: stored campaigns and their show state, the test
 * in-app session and its events, and the module's enabled state. Storage is the local repository
 * (dao is the same object, as the test in-app code names it).
 */
public final class InAppRepository {
    public final Context context;
    public final SdkInstance sdkInstance;
    public final InAppLocalRepository localRepository;
    public final InAppLocalRepository dao;
    /** The local repository again, under the name the in-app controller side uses. */
    public final InAppLocalRepository multiRoleHolder;

    public InAppRepository(Context context, SdkInstance sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
        this.localRepository = new InAppLocalRepository(context, sdkInstance);
        this.dao = localRepository;
        this.multiRoleHolder = localRepository;
    }

    /** Whether the SDK runs for this instance (remote config and stored SDK status). */
    public boolean isSdkEnabled() {
        return ContextHelper.isSdkEnabled(context, sdkInstance);
    }

    /** Whether the remote config has the in-app module on for this instance. */
    public boolean isModuleEnabled() {
        boolean enabled = SdkRegistry.getSdkConfig(sdkInstance).featureFlags.isEnabled();
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new InAppBooleanLog(this, enabled, 0), 7);
        return enabled;
    }

    /** Whether an in-app may be shown now: only while the module is enabled. */
    public boolean canShowInApp() {
        return isModuleEnabled();
    }

    /** The stored campaign, or null when there is none or it cannot be read (logged). */
    public CampaignEntity getCampaignEntity(String campaignId) {
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new InAppRepositoryLog(this, 9), 7);
            CampaignEntity entity = localRepository.getCampaignById(campaignId);
            if (entity == null) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new InAppRepositoryLog(this, 11), 7);
            }
            return entity;
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new InAppRepositoryLog(this, 10), 4);
            return null;
        }
    }

    /** Stores the campaign's show state; returns the number of campaigns updated. */
    public int updateCampaignState(CampaignState state, String campaignId) {
        return localRepository.updateStateForCampaign(state, campaignId);
    }

    /**
     * Reloads the stored campaigns into the instance's in-app cache (campaign id → campaign). A
     * campaign that cannot be read is left out.
     */
    public void refreshCache() {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new InAppRepositoryLog(this, 21), 7);
        Map campaigns = new LinkedHashMap();
        for (CampaignEntity entity : localRepository.getAllCampaigns()) {
            try {
                InAppCampaign campaign = MapBuilder.toCampaign(entity);
                campaigns.put(campaign.campaignMeta.campaignId, campaign);
            } catch (Throwable t) {
                GlobalLogger.log(sdkInstance.logger, 1, t, null, new InAppRepositoryLog(this, 0), 4);
            }
        }
        InAppStateHolder cache = SdkRegistry.getCache(sdkInstance);
        cache.campaignMetaMap = java.util.Collections.synchronizedMap(campaigns);
        // The general campaigns by how they are shown: nudges at a position, the rest as pop-ups
        // (self-handled ones among them, also kept apart for the self-handled requests).
        List general = new java.util.ArrayList(), nudges = new java.util.ArrayList(), selfHandled = new java.util.ArrayList();
        for (Object value : campaigns.values()) {
            InAppCampaign campaign = (InAppCampaign) value;
            if (!"general".equals(campaign.campaignType)) continue;
            String template = campaign.campaignMeta.templateType;
            ("NON_INTRUSIVE".equals(template) ? nudges : general).add(campaign);
            if ("SELF_HANDLED".equals(template)) selfHandled.add(campaign);
        }
        cache.generalCampaigns = general;
        cache.nudgeCampaigns = nudges;
        cache.selfHandledCampaigns = selfHandled;
    }

    public void storeNortaVanMeta(String meta) {
        localRepository.storeNortaVanMeta(meta);
    }

    /** The stored test in-app session, or null (a read failure is logged). */
    public NortaVanData getNortaVanData() {
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new InAppRepositoryLog(this, 12), 7);
            return localRepository.getNortaVanMeta();
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new InAppRepositoryLog(this, 13), 4);
            return null;
        }
    }

    /** The stored test in-app session (the controller's name for getNortaVanData). */
    public NortaVanData getNortaVanSession() {
        return getNortaVanData();
    }

    public long insertEvent(TestInAppEvent event) {
        return localRepository.insertEvent(event);
    }

    public long insertBatch(TestInAppBatch batch) {
        return localRepository.insertBatch(batch);
    }

    public int deleteEvents(List<TestInAppEvent> events) {
        return localRepository.deleteEvents(events);
    }

    public int deleteBatch(TestInAppBatch batch) {
        return localRepository.deleteBatch(batch);
    }

    /** On logout: sends the stored delivery stats before the user's in-app data goes. */
    public void resetState() {
        uploadStats();
    }

    /** Empties the instance's in-memory campaign cache (refilled by refreshCache). */
    public void clearCache() {
        InAppStateHolder cache = SdkRegistry.getCache(sdkInstance);
        cache.campaignMetaMap = java.util.Collections.synchronizedMap(new LinkedHashMap());
        cache.generalCampaigns = new java.util.ArrayList();
        cache.nudgeCampaigns = new java.util.ArrayList();
        cache.selfHandledCampaigns = new java.util.ArrayList();
    }

    /** Removes all in-app data of this instance and empties the cache. */
    public void clearData() {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new InAppRepositoryLog(this, 0), 7);
        localRepository.clearData();
        refreshCache();
    }

    /**
     * Sends the stored delivery stats to the server, one request per stored row, and deletes each
     * row the server accepted. A failure is logged and the remaining rows stay for the next call.
     */
    public void uploadStats() {
        try {
            Map<Long, JSONObject> stats = localRepository.getStats();
            if (stats.isEmpty()) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new InAppRepositoryLog(this, 23), 7);
                return;
            }
            for (Map.Entry<Long, JSONObject> row : stats.entrySet()) {
                JSONObject body = new JSONObject().put("stat", row.getValue())
                        .put("query_params", ContextHelper.defaultParams(context, sdkInstance).properties);
                if (post("v2/sdk/inapp/stats", body) instanceof ApiError) return;
                localRepository.deleteStatById(row.getKey());
            }
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new InAppRepositoryLog(this, 22), 4);
        }
    }

    /** Sends one batch of test in-app events; an ApiError when it was not accepted. */
    public Object syncBatch(Context context, String requestId, JSONObject payload, JSONObject queryParams) {
        try {
            JSONObject body = new JSONObject(payload.toString()).put("query_params", queryParams).put("request_id", requestId);
            return post("v2/sdk/inapp/test/events", body);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new InAppRepositoryLog(this, 20), 4);
            return new ApiError(-100, "");
        }
    }

    /**
     * Fetches one campaign's payload from the server, for the event that triggered it (null when
     * none). Null when the request fails or the payload does not parse.
     */
    public models.CampaignData fetchCampaignPayload(InAppCampaign campaign, A9.A_2 triggerEvent) {
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new InAppRepositoryLog(this, 1), 7);
            app.request.InAppEventRequest.Event event = triggerEvent == null ? null
                    : new app.request.InAppEventRequest.Event(triggerEvent.eventName, triggerEvent.time, triggerEvent.attributes);
            JSONObject body = json(app.moengage.support.MoEUtils.INSTANCE.buildInAppEventPayload(new app.request.InAppEventRequest(
                    requestBase(), event, identifiers(), controller.ActivityTracker.getCurrentActivityName(), currentContexts(),
                    campaign.campaignMeta.campaignContext))).put("campaign_id", campaign.campaignMeta.campaignId);
            Object response = post("v2/sdk/inapp/campaign", body);
            if (!(response instanceof core.rest.SuccessResponse)) {
                return null;
            }
            return app.push.PushHandler.parseCampaignPayload(new JSONObject(((core.rest.SuccessResponse) response).data)).payload;
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new InAppRepositoryLog(this, 2), 4);
            return null;
        }
    }

    /**
     * Fetches the in-app campaign meta (how it is displayed, and the user state the server may
     * use), stores every campaign of the answer, deletes the stored ones it no longer lists and
     * reloads the cache. False when the request fails; the stored campaigns then stay as they were.
     */
    public boolean fetchInAppCampaignMeta(payload.DisplayType displayType, Object userState) {
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new InAppRepositoryLog(this, 5), 7);
            // A test in-app session sends its campaign and version; the user state goes as the session attributes.
            NortaVanData session = localRepository.getNortaVanMeta();
            app.request.SessionRequest.TestData testData = session == null ? null
                    : new app.request.SessionRequest.TestData(session.campaignId, parseVersion(session.nortaVanVersion));
            JSONObject body = json(app.moengage.support.MoEUtils.INSTANCE.buildSessionPayload(new app.request.SessionRequest(requestBase(),
                    testData, app.jsonutil.JsonConversions.toJsonElement(userState == null ? null : String.valueOf(userState)), identifiers())))
                    .put("display_type", String.valueOf(displayType));
            Object response = post("v2/sdk/inapp/meta", body);
            if (!(response instanceof core.rest.SuccessResponse)) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new InAppRepositoryLog(this, 6), 7);
                return false;
            }
            org.json.JSONArray campaigns = new JSONObject(((core.rest.SuccessResponse) response).data).optJSONArray("campaigns");
            long now = System.currentTimeMillis();
            java.util.Set<String> listed = new java.util.HashSet<>();
            for (int i = 0; campaigns != null && i < campaigns.length(); i++) {
                JSONObject meta = campaigns.getJSONObject(i);
                String campaignId = meta.getString("campaign_id");
                listed.add(campaignId);
                CampaignEntity stored = localRepository.getCampaignById(campaignId);
                localRepository.addOrUpdateInApp(new CampaignEntity(-1, campaignId, meta.optString("campaign_type", "general"),
                        meta.optString("status", "active"), meta.getString("template_type"),
                        stored != null ? stored.state : new CampaignState(0L, 0L, false),
                        meta.getJSONObject("delivery").getLong("priority"), meta.getLong("last_updated_time"),
                        meta.getLong("expiry_time"), now, meta.toString()));
            }
            // Campaigns the answer no longer lists go from storage, and so from the cache.
            for (CampaignEntity entity : localRepository.getAllCampaigns()) {
                if (!listed.contains(entity.campaignId)) {
                    localRepository.deleteCampaign(entity.campaignId);
                }
            }
            refreshCache();
            return true;
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new InAppRepositoryLog(this, 6), 4);
            return false;
        }
    }

    /** Fetches the payloads of several campaigns in one request; the ones that parse, in answer order. */
    public List fetchCampaignsPayload(List campaigns) {
        List payloads = new java.util.ArrayList();
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new InAppRepositoryLog(this, 3), 7);
            String screenName = controller.ActivityTracker.getCurrentActivityName();
            JSONObject body = json(app.moengage.support.MoEUtils.INSTANCE.buildCampaignsPayload(new app.request.CampaignsRequest(requestBase(),
                    screenName == null ? "" : screenName, currentContexts(), identifiers(), new java.util.ArrayList<InAppCampaign>(campaigns))));
            Object response = post("v2/sdk/inapp/campaigns", body);
            if (!(response instanceof core.rest.SuccessResponse)) {
                return payloads;
            }
            org.json.JSONArray answers = new JSONObject(((core.rest.SuccessResponse) response).data).optJSONArray("campaigns");
            for (int i = 0; answers != null && i < answers.length(); i++) {
                try {
                    payloads.add(app.push.PushHandler.parseCampaignPayload(answers.getJSONObject(i)).payload);
                } catch (Throwable t) {
                    GlobalLogger.log(sdkInstance.logger, 1, t, null, new InAppRepositoryLog(this, 4), 4);
                }
            }
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new InAppRepositoryLog(this, 4), 4);
        }
        return payloads;
    }

    /** What every in-app request carries: the app, device and SDK query params. */
    private app.request.RequestBase requestBase() {
        return new app.request.RequestBase(ContextHelper.defaultParams(context, sdkInstance).properties);
    }

    /** The user identities the app set, as sent with the in-app requests (empty when none). */
    private kotlinx.serialization.json.JsonObject identifiers() {
        Map<String, String> identities = SharedStorage.getRepository(context, sdkInstance).storage.getIdentities();
        return app.jsonutil.JsonConversions.toJsonObject(identities == null ? new LinkedHashMap<String, String>() : identities);
    }

    /** The in-app contexts the app set (empty when none). */
    private java.util.Set<String> currentContexts() {
        return new java.util.LinkedHashSet<String>((java.util.Set) SdkRegistry.getCache(sdkInstance).currentCampaignState);
    }

    private static Integer parseVersion(String version) {
        try {
            return version == null ? null : Integer.valueOf(version);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JSONObject json(kotlinx.serialization.json.JsonObject body) throws org.json.JSONException {
        return new JSONObject(body.toString());
    }

    /** POSTs the body to path/appId: the response on success, else an ApiError. */
    private Object post(String path, JSONObject body) {
        Uri uri = ContextHelper.baseUriBuilder(sdkInstance).appendEncodedPath(path)
                .appendEncodedPath(sdkInstance.instanceMeta.instanceId).build();
        RequestBuilder request = ContextHelper.requestBuilder(uri, sdkInstance,
                new NetworkDataEncryptionKey(false, "", "", 12), new LinkedHashMap<String, Object>(), false);
        request.body = body;
        NetworkResponse response = new RestClient(request.build(), sdkInstance).execute();
        if (response instanceof ErrorResponse) {
            ErrorResponse error = (ErrorResponse) response;
            return new ApiError(error.code, error.message);
        }
        return response;
    }
}
