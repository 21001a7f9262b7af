/*
 * Runs one of two background jobs on a TriggerEvaluator's campaign module, chosen by mode. Mode 0
 * loads the module's stored campaign paths and registers each one with the evaluator's campaign
 * handler, handling those the ExpiryChecker reports as expired. It then marks the module
 * initialised and the evaluator completed. Any other mode deletes each campaign's tagged data,
 * removes the module's stored paths and clears the handler's copy. Both branches catch every
 * Throwable and log it rather than letting it leave run.
 */
package trigger.campaign;

import android.content.Context;

import app.debuglog.ContextHelper;
import app.support.SdkUtils;
import logging.GlobalLogger;
import sdk.SdkInstance;
import trigger.model.CampaignModule;
import trigger.model.CampaignPath;
import trigger.model.PathExpiryReason;
import trigger.repository.PathManager;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class CampaignTask implements Runnable {
    public final int mode;
    public final TriggerEvaluator handler;

    public CampaignTask(TriggerEvaluator handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final void run() {
        TriggerEvaluator task = handler;
        switch (mode) {
            case 0: {
                CampaignModule module = task.module;
                SdkInstance sdkInstance = task.sdkInstance;
                try {
                    GlobalLogger.log$default(sdkInstance.logger, 0, null, null, new TriggerLogMessage(task, 17), 7);
                    LinkedHashMap<?, ?> repositoryCache = TriggerEvaluatorFactory.pathManagers;
                    List<?> campaignPaths = TriggerEvaluatorFactory.getPathManager(task.context, sdkInstance)
                            .getCampaignPaths(module);
                    ExpiryChecker expiryChecker = new ExpiryChecker(sdkInstance, 0);
                    // The linked set keeps expired ids in first-seen order and collapses duplicate
                    // campaign ids into one entry before they are handed to the scheduled task.
                    LinkedHashSet<String> expiredPathIds = new LinkedHashSet<>();
                    for (Object item : campaignPaths) {
                        CampaignPath path = (CampaignPath) item;
                        GlobalLogger.log$default(sdkInstance.logger, 0, null, null,
                                new CampaignPathLogMessage(task, path, 0), 7);
                        if (expiryChecker.isExpired(path)) {
                            GlobalLogger.log$default(sdkInstance.logger, 0, null, null, new LogMessage(7, task), 7);
                            expiredPathIds.add(path.campaignId);
                            task.processExpiredPath(path);
                        }
                        // Expired paths are still added after processExpiredPath, so the handler
                        // receives every stored path whatever its expiry.
                        task.campaignHandler.addCampaign(path);
                    }
                    // This runs only after the loop, so the module is flagged once all paths are
                    // in the handler. An exception in the loop skips it and goes straight to the
                    // error log.
                    task.campaignHandler.markInitialised(module);
                    // The expiry follow-up is scheduled only when at least one path expired. It
                    // carries the SECONDARY_PATH_TIME_EXPIRED reason and the collected ids.
                    if (!expiredPathIds.isEmpty()) {
                        task.campaignHandler.scheduleTask(module, PathExpiryReason.SECONDARY_PATH_TIME_EXPIRED,
                                expiredPathIds);
                    }
                    // The evaluator is marked completed last. On failure neither this nor the
                    // completion log runs.
                    task.markCompleted();
                    GlobalLogger.log$default(sdkInstance.logger, 0, null, null, new TriggerLogMessage(task, 18), 7);
                    return;
                } catch (Throwable th) {
                    GlobalLogger.log$default(sdkInstance.logger, 1, th, null, new LogMessage(8, task), 4);
                }
                return;
            }
            default: {
                Context context = task.context;
                CampaignModule module = task.module;
                SdkInstance sdkInstance = task.sdkInstance;
                try {
                    GlobalLogger.log$default(sdkInstance.logger, 0, null, null, new LogMessage(4, task), 7);
                    PathManager pathManager = TriggerEvaluatorFactory.getPathManager(context, sdkInstance);
                    // The ids are fetched while the module's paths are still stored, and each
                    // campaign's data is deleted under the tag built from the SDK instance and
                    // that id.
                    for (String id : (List<String>) pathManager.getCampaignIds(module)) {
                        ContextHelper.delData(context, SdkUtils.buildCampaignTag(sdkInstance, id));
                    }
                    pathManager.deleteCampaignPaths(module);
                    // The in-memory copy is cleared only after storage. If a storage step throws,
                    // the handler keeps its cached paths and only the error log runs.
                    task.campaignHandler.clearModule(module);
                    GlobalLogger.log$default(sdkInstance.logger, 0, null, null, new LogMessage(5, task), 7);
                } catch (Throwable th) {
                    GlobalLogger.log$default(sdkInstance.logger, 1, th, null, new LogMessage(6, task), 4);
                }
                return;
            }
        }
    }
}
