/*
 * Moves trigger campaign paths between their in-memory form and stored rows. toEntity writes a
 * path's module, nodes, primary event time, wait period and primary event into one JSON text, and
 * fromEntity parses that text back. savePath updates the campaign's row when one exists and
 * inserts one otherwise. getCampaignPaths reads a module's active rows through fromEntity, and the
 * other methods hand their module or campaign id straight to the repository.
 */
package trigger.repository;

import C4.LocalRepositoryImpl;
import Ia.CampaignEntity;
import evaluation.FlagResolver;
import org.json.JSONArray;
import org.json.JSONObject;
import sdk.Event;
import sdk.SdkInstance;
import trigger.model.CampaignModule;
import trigger.model.CampaignPath;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The trigger evaluator's path store: campaign paths in and out of the local store. A path is kept
 * as JSON {"module", "nodes": [node], "primary_event_time", "wait_period", "primary_event":
 * {"name", "attributes"}}; the campaign id and expiry are columns of their own.
 */
public class PathManager {
    public final SdkInstance sdkInstance;
    public final LocalRepositoryImpl repository;

    public PathManager(SdkInstance sdkInstance, LocalRepositoryImpl repository) {
        this.sdkInstance = sdkInstance;
        this.repository = repository;
    }

    /** The stored paths of the module; a path that cannot be read is left out. */
    public List<CampaignPath> getCampaignPaths(CampaignModule module) {
        List<CampaignPath> paths = new ArrayList<>();
        // A row that throws while being parsed is logged with its campaign id and dropped, so one
        // bad row does not hide the module's other paths.
        for (CampaignEntity entity : repository.getActiveCampaignsForModule(module)) {
            try {
                paths.add(fromEntity(entity));
            } catch (Throwable t) {
                sdkInstance.logger.log(1, t, null, () -> "TriggerEvaluator_1.4.0_CampaignPathManager getCampaignPaths() : " + entity.campaignId);
            }
        }
        return paths;
    }

    public List<String> getCampaignIds(CampaignModule module) {
        return repository.getAllCampaignIdsForModule(module);
    }

    public void deleteCampaignPaths(CampaignModule module) {
        repository.deleteAllCampaignsForModule(module);
    }

    public void deleteCampaignPath(String campaignId) {
        repository.deleteCampaign(campaignId);
    }

    public void updateExpiryTime(long expiryTime, String campaignId) {
        repository.updateExpiryTimeForCampaign(campaignId, expiryTime);
    }

    /** Stores the path, replacing the stored one of its campaign. */
    public void savePath(CampaignPath path) throws org.json.JSONException {
        CampaignEntity entity = toEntity(path);
        // Checking for the row first lets one call both create and overwrite, so saving the same
        // campaign twice leaves a single row.
        if (repository.isCampaignPathExist(path.campaignId)) {
            repository.updateCampaignForModule(entity);
        } else {
            repository.saveCampaignForModule(entity);
        }
    }

    static CampaignEntity toEntity(CampaignPath path) throws org.json.JSONException {
        JSONObject json = new JSONObject();
        json.put("module", path.module.name());
        JSONArray nodes = new JSONArray();
        for (Object node : path.nodes) {
            // Every node must be a FlagResolver; a node of any other type throws
            // ClassCastException here and nothing is saved.
            nodes.put(((FlagResolver) node).toJson());
        }
        json.put("nodes", nodes);
        json.put("primary_event_time", path.primaryEventTime);
        json.put("wait_period", path.waitPeriod);
        // A primary event that is not an Event, null included, writes no primary_event key, and
        // fromEntity reads that back as null; missing attributes are stored as an empty object.
        if (path.primaryEvent instanceof Event) {
            Event event = (Event) path.primaryEvent;
            json.put("primary_event", new JSONObject().put("name", event.name)
                    .put("attributes", event.attributes != null ? event.attributes : new JSONObject()));
        }
        return new CampaignEntity(path.campaignId, path.module, json.toString(), path.expiryTime);
    }

    static CampaignPath fromEntity(CampaignEntity entity) throws org.json.JSONException {
        JSONObject json = new JSONObject(entity.campaignPath);
        // A LinkedHashSet keeps the nodes in their stored order.
        Set<FlagResolver> nodes = new LinkedHashSet<>();
        JSONArray nodeArray = json.getJSONArray("nodes");
        for (int i = 0; i < nodeArray.length(); i++) {
            nodes.add(FlagResolver.fromJson(nodeArray.getJSONObject(i)));
        }
        JSONObject eventJson = json.optJSONObject("primary_event");
        Event primaryEvent = eventJson == null ? null
                : new Event(eventJson.getString("name"), eventJson.optJSONObject("attributes"));
        // Missing times fall back to -1, the path's markers for not matched and no limit. The job
        // id is always -1 because no scheduled check is stored, and the id, module and expiry come
        // from the row's own columns.
        return new CampaignPath(entity.module, entity.campaignId, entity.expiryTime, nodes,
                json.optLong("primary_event_time", -1L), json.optLong("wait_period", -1L), -1, primaryEvent);
    }
}
