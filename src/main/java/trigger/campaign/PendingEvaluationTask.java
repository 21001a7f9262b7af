/*
 * Reconciles a TriggerEvaluator's cached campaign paths with a fresh list of campaign triggers, in
 * two steps that run as separate tasks. Mode 0 walks the CampaignTrigger list. Campaigns already
 * cached only get their expiry refreshed when it differs, while unknown ones get a path built from
 * their trigger JSON, which is then cached and saved. Mode 0 then queues a mode 1 task with every
 * id it saw and marks the in-app module initialised. Mode 1 evaluates each cached campaign whose
 * id is absent from that list.
 */
package trigger.campaign;

import tasks.Task;
import logging.GlobalLogger;
import sdk.SdkInstance;
import parsing.WhereClause;
import trigger.model.CampaignModule;
import trigger.model.CampaignPath;
import trigger.model.CampaignTrigger;
import trigger.repository.PathManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class PendingEvaluationTask implements Runnable {
    public final int mode;
    public final TriggerEvaluator handler;

    // Mode 0 holds CampaignTrigger entries, mode 1 holds the ids of the active campaigns.
    public final ArrayList<?> campaignIds;

    public PendingEvaluationTask(TriggerEvaluator handler, ArrayList<?> campaignIds, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.campaignIds = campaignIds;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                TriggerEvaluator task = handler;
                SdkInstance sdkInstance = task.sdkInstance;
                try {
                    LinkedHashMap<?, ?> repositoryCache = TriggerEvaluatorFactory.pathManagers;
                    PathManager pathManager = TriggerEvaluatorFactory.getPathManager(task.context, sdkInstance);
                    // Every incoming id is collected, including those skipped as unchanged, so the
                    // cleanup step treats all of them as active.
                    ArrayList<String> activeCampaignIds = new ArrayList<>();
                    for (Object item : campaignIds) {
                        CampaignTrigger campaignTrigger = (CampaignTrigger) item;
                        String campaignId = campaignTrigger.campaignId;
                        JSONObject triggerPayload = campaignTrigger.trigger;
                        long campaignExpiry = campaignTrigger.expiryTime;
                        GlobalLogger.log$default(sdkInstance.logger, 0, null, null,
                                new ExpiryLogMessage(task, campaignId, triggerPayload, campaignExpiry), 7);
                        activeCampaignIds.add(campaignId);
                        CampaignPath campaign = task.campaignHandler.getCampaign(task.module, campaignId);
                        if (campaign != null) {
                            // An equal expiry means nothing changed, so the cached path is left as
                            // it is and nothing is written to storage.
                            if (campaign.expiryTime == campaignExpiry) {
                                GlobalLogger.log$default(sdkInstance.logger, 0, null, null,
                                        new StringLogMessage(0, task, campaignId), 7);
                                continue;
                            }
                            GlobalLogger.log$default(sdkInstance.logger, 0, null, null,
                                    new StringLogMessage(1, task, campaignId), 7);
                            // The cached object is updated in place and the new expiry is
                            // persisted by campaignId, keeping memory and storage in step without
                            // rebuilding the path.
                            campaign.expiryTime = campaignExpiry;
                            pathManager.updateExpiryTime(campaignExpiry, campaign.campaignId);
                            continue;
                        }
                        GlobalLogger.log$default(sdkInstance.logger, 0, null, null, new LogMessage(10, task), 7);
                        // Parses the trigger JSON into the node set that the new path stores.
                        Set nodes = new WhereClause(sdkInstance, 2).parse(triggerPayload);
                        GlobalLogger.log$default(sdkInstance.logger, 0, null, null, new SetLogMessage(task, nodes), 7);
                        CampaignModule campModule = task.module;
                        long waitPeriod;
                        // The wait period arrives in seconds under trigger_wait_time.wait_period
                        // and is stored in milliseconds, so 30 becomes 30000. A trigger without
                        // trigger_wait_time gets -1. A malformed value throws, which ends the
                        // whole loop through the catch.
                        if (triggerPayload.has("trigger_wait_time")) {
                            waitPeriod = triggerPayload.getJSONObject("trigger_wait_time").getLong("wait_period") * 1000;
                        } else {
                            waitPeriod = -1L;
                        }
                        // The module, id, expiry, nodes and wait period come from the trigger. The
                        // remaining arguments are fixed at -1 or null for every newly built path.
                        CampaignPath path = new CampaignPath(campModule, campaignId, campaignExpiry, nodes, -1L,
                                waitPeriod, -1, null);
                        // The handler receives the path before storage does. An exception from
                        // savePath ends the loop and skips the cleanup, initialisation and
                        // completion steps.
                        task.campaignHandler.addCampaign(path);
                        pathManager.savePath(path);
                        GlobalLogger.log$default(sdkInstance.logger, 0, null, null, new LogMessage(11, task), 7);
                    }
                    GlobalLogger.log$default(sdkInstance.logger, 0, null, null, new LogMessage(12, task), 7);
                    GlobalLogger.log$default(sdkInstance.logger, 0, null, null,
                            new ListLogMessage(task, activeCampaignIds, 0), 7);
                    // Cleanup is queued on the SDK's task handler under its own tag, not run
                    // inline, and gets the ids collected above.
                    PendingEvaluationTask cleanupTask = new PendingEvaluationTask(task, activeCampaignIds, 1);
                    sdkInstance.taskHandler.execute(
                            new Task("TAG_TRG_EVL_DELETE_EXPIRED_CAMPAIGN_PATH", false, cleanupTask));
                    // This marks IN_APP initialised whatever task.module holds, and is reached
                    // only when the loop finished without an exception.
                    task.campaignHandler.markInitialised(CampaignModule.IN_APP);
                    task.markCompleted();
                } catch (Throwable th) {
                    GlobalLogger.log$default(sdkInstance.logger, 1, th, null, new LogMessage(13, task), 4);
                }
                return;
            }
            default: {
                TriggerEvaluator task = handler;
                SdkInstance sdkInstance = task.sdkInstance;
                try {
                    // Cached campaigns are matched by map key. For example, a cache holding a and
                    // b with ids [a] yields [b] as non-active.
                    LinkedHashMap<?, ?> allCampaigns = task.campaignHandler.getCampaigns(task.module);
                    ArrayList<CampaignPath> nonActiveCampaigns = new ArrayList<>();
                    for (Map.Entry<?, ?> element : allCampaigns.entrySet()) {
                        String key = (String) element.getKey();
                        CampaignPath path = (CampaignPath) element.getValue();
                        if (!campaignIds.contains(key)) {
                            nonActiveCampaigns.add(path);
                        }
                    }
                    GlobalLogger.log$default(sdkInstance.logger, 0, null, null,
                            new ListLogMessage(task, nonActiveCampaigns, 1), 7);
                    // The list is complete before any evaluation starts, so evaluateCampaign never
                    // runs while the cache map is being iterated.
                    for (CampaignPath path : nonActiveCampaigns) {
                        task.evaluateCampaign(path);
                    }
                    return;
                } catch (Throwable th) {
                    GlobalLogger.log$default(sdkInstance.logger, 1, th, null, new LogMessage(9, task), 4);
                }
                return;
            }
        }
    }
}
