package trigger.campaign;

import android.content.Context;
import android.content.SharedPreferences;

import app.dispatch.TaskRunnable;
import app.inapp4.InAppManager;
import app.moengage.support.MoEUtils;
import app.parser.MessageSupplier;
import app.support.SdkUtils;
import app.debuglog.ContextHelper;
import campaigns.CampaignEvaluator;
import evaluation.EventType;
import evaluation.FilterOwner;
import evaluation.FlagResolver;
import logging.GlobalLogger;
import sdk.Event;
import sdk.SdkInstance;
import tasks.Task;
import trigger.model.CampaignModule;
import trigger.model.CampaignPath;
import trigger.model.CampaignTrigger;
import triggers.TriggerPoint;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The trigger evaluator of one module (the campaign handler of its log texts). A campaign's path
 * starts at a primary event; when the event of every node up to a last node has come (secondary
 * events within the wait period after the primary one), the campaign is handed to the module's
 * in-app manager with the primary event. A node marked "not executed" succeeds when its event does
 * not come within the wait period (a scheduled check), and fails the path when it does. Events
 * that come before the stored paths are loaded wait in the module cache.
 */
public class TriggerEvaluator implements CampaignEvaluator {
    private static final ScheduledExecutorService scheduler = new java.util.concurrent.ScheduledThreadPoolExecutor(1, taskqueue.TaskHandler.daemonThreads("TriggerEvaluator"));

    public final Context context;
    public final SdkInstance sdkInstance;
    public final CampaignModule module;
    public final CampaignHandler campaignHandler;
    public final ExpiryChecker expiryChecker;
    /** Checks asked for before the paths were loaded: campaign id -> trigger point. */
    public final Map<String, TriggerPoint> pendingCampaigns = Collections.synchronizedMap(new LinkedHashMap<>());

    public TriggerEvaluator(Context context, SdkInstance sdkInstance, FilterOwner module) {
        this.context = ContextHelper.toApplicationContext(context);
        this.sdkInstance = sdkInstance;
        this.module = (CampaignModule) module;
        this.campaignHandler = TriggerEvaluatorFactory.getCampaignHandler(sdkInstance);
        this.expiryChecker = new ExpiryChecker(sdkInstance, 0);
        synchronized (campaignHandler.modules) {
            if (!campaignHandler.modules.containsKey(module)) {
                campaignHandler.modules.put(module, new ModuleState(sdkInstance, new InAppManager(this.context, sdkInstance)));
            }
        }
    }

    /** The in-app module's evaluator (the factory's one), or null when the in-app module is absent. */
    public static TriggerEvaluator forInApp(Context context, SdkInstance sdkInstance) {
        return modules.InAppManager.handler == null ? null
                : TriggerEvaluatorFactory.getEvaluator(context, sdkInstance, CampaignModule.IN_APP);
    }

    /** SDK init: the in-app module's stored paths are loaded. */
    public static void onSdkStart(Context context, SdkInstance sdkInstance) {
        TriggerEvaluator evaluator = forInApp(context, sdkInstance);
        if (evaluator != null) {
            evaluator.onSdkInitialised();
        }
    }

    /** A tracked event (its name and tracked properties, EVENT_ATTRS) goes to the in-app trigger paths. */
    public static void onEventTracked(Context context, SdkInstance sdkInstance, String name, org.json.JSONObject properties) {
        try {
            TriggerEvaluator evaluator = forInApp(context, sdkInstance);
            if (evaluator != null) {
                evaluator.onEventPerformed(new Event(name, new org.json.JSONObject(properties.optString("EVENT_ATTRS", "{}"))));
            }
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new TriggerLogMessage(null, 13), 4);
        }
    }

    /**
     * In-app meta synced: the active smart campaigns with a trigger (campaign.model.InAppCampaign)
     * are handed over with their trigger condition and expiry.
     */
    public static void onMetaSynced(Context context, SdkInstance sdkInstance, java.util.Collection<?> campaigns) {
        TriggerEvaluator evaluator = forInApp(context, sdkInstance);
        if (evaluator == null) {
            return;
        }
        List<CampaignTrigger> triggers = new ArrayList<>();
        for (Object item : campaigns) {
            campaign.model.InAppCampaign campaign = (campaign.model.InAppCampaign) item;
            if ("smart".equals(campaign.campaignType) && "active".equals(campaign.status) && campaign.campaignMeta.trigger != null) {
                triggers.add(new CampaignTrigger(campaign.campaignMeta.campaignId,
                        campaign.campaignMeta.trigger.triggerCondition, campaign.campaignMeta.expiryTime));
            }
        }
        evaluator.updateCampaignsForEvaluation(triggers);
    }

    /** Logout: the in-app module's paths, checks and cache go. */
    public static void onLogout(Context context, SdkInstance sdkInstance) {
        TriggerEvaluator evaluator = forInApp(context, sdkInstance);
        if (evaluator != null) {
            evaluator.deleteAllCampaignPaths();
        }
    }

    /** Loads the module's stored paths into the cache (CampaignTask mode 0). */
    public void onSdkInitialised() {
        sdkInstance.taskHandler.submit(new Task("TAG_TRG_EVL_INITIALISE", false, new CampaignTask(this, 0)));
    }

    /** Deletes the module's paths, their scheduled checks and its cache (CampaignTask mode 1). */
    public void deleteAllCampaignPaths() {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new LogMessage(4, this), 7);
        sdkInstance.taskHandler.submit(new Task("TAG_TRG_EVL_DELETE_ALL_CAMPAIGN_PATHS", false, new CampaignTask(this, 1)));
    }

    /** Merges the server's trigger campaigns into the paths (PendingEvaluationTask mode 0). */
    public void updateCampaignsForEvaluation(List<CampaignTrigger> campaigns) {
        sdkInstance.taskHandler.submit(new Task("TAG_TRG_EVL_UPDATE_CAMPAIGNS", false,
                new PendingEvaluationTask(this, new ArrayList<>(campaigns), 0)));
    }

    /** A tracked event: the paths that wait for it move on. */
    public void onEventPerformed(Event event) {
        sdkInstance.taskHandler.submit(new Task("TAG_TRG_EVL_EVENT_PROCESSING", false, () -> processEvent(event)));
    }

    private ModuleState moduleState() {
        return (ModuleState) campaignHandler.modules.get(module);
    }

    /** The paths are loaded: runs the events and checks that came before (evaluatePendingEventsAndCampaigns). */
    public synchronized void markCompleted() {
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new TriggerLogMessage(this, 9), 7);
            List pending;
            ModuleState state = moduleState();
            synchronized (state.events) {
                pending = new ArrayList(state.events);
                state.events.clear();
            }
            for (Object event : pending) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new EventLogMessage(this, (Event) event, 0), 7);
                processEvent((Event) event);
            }
            Map<String, TriggerPoint> checks;
            synchronized (pendingCampaigns) {
                checks = new LinkedHashMap<>(pendingCampaigns);
                pendingCampaigns.clear();
            }
            for (Map.Entry<String, TriggerPoint> check : checks.entrySet()) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new MessageSupplier(this, check.getKey(), check.getValue(), 2), 7);
                evaluate(check.getKey(), check.getValue());
            }
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new TriggerLogMessage(this, 10), 7);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new TriggerLogMessage(this, 11), 4);
        }
    }

    /** Moves every path of the module that waits for the event; completed campaigns go to the in-app manager. */
    public synchronized void processEvent(Event event) {
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new EventLogMessage(this, event, 1), 7);
            if (!campaignHandler.isInitialised(module)) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new TriggerLogMessage(this, 12), 7);
                campaignHandler.addEvent(module, event);
                return;
            }
            ModuleState state = moduleState();
            Set<String> campaignIds = new LinkedHashSet<>();
            Set primary = (Set) state.primaryEventCampaigns.get(event.name);
            if (primary != null) {
                campaignIds.addAll(primary);
            }
            Set secondary = (Set) state.secondaryEventCampaigns.get(event.name);
            if (secondary != null) {
                campaignIds.addAll(secondary);
            }
            Map<String, Object> completed = new LinkedHashMap<>();
            for (String campaignId : campaignIds) {
                CampaignPath path = campaignHandler.getCampaign(module, campaignId);
                if (path == null || expiryChecker.isCampaignExpired(path)) {
                    continue;
                }
                Object trigger = matchEvent(path, event);
                if (trigger != null) {
                    completed.put(campaignId, trigger);
                }
            }
            if (!completed.isEmpty()) {
                campaignHandler.setAttributes(module, completed);
            }
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new EventLogMessage(this, event, 2), 7);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new TriggerLogMessage(this, 13), 4);
        }
    }

    /**
     * Marks the nodes of the path that the event matches and saves the path. Returns the primary
     * event when this completes the path (the path is then reset), else null.
     */
    Object matchEvent(CampaignPath path, Event event) throws Exception {
        long now = System.currentTimeMillis();
        if (expiryChecker.isSecondaryWaitOver(path)) {
            // A has-not check that is due but has not run yet is decided before the event counts.
            evaluateHasNotExecutedCampaign(path);
            if (path.primaryEventTime != -1L) {
                resetCampaignPath(path);
            }
        }
        // Secondary: the nodes right after a matched node.
        boolean marked = false;
        for (FlagResolver node : nextCandidates(path)) {
            if (!matches(node, event)) {
                continue;
            }
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new CampaignIdLogMessage(this, path.campaignId, 2), 7);
            if (node.eventType == EventType.HAS_NOT_EXECUTED) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new TriggerLogMessage(this, 23), 7);
                resetCampaignPath(path);
                savePath(path);
                return null;
            }
            node.hasNodeMatched = true;
            node.matchTime = now;
            marked = true;
            if (node.nextNodes.isEmpty()) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new TriggerLogMessage(this, 26), 7);
                return complete(path);
            }
        }
        if (marked) {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new TriggerLogMessage(this, 25), 7);
            scheduleIfHasNotAhead(path);
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new TriggerLogMessage(this, 27), 7);
            savePath(path);
            return null;
        }
        // Primary: a root node starts the path again.
        for (Object item : path.nodes) {
            FlagResolver root = (FlagResolver) item;
            if (root.eventType != EventType.HAS_EXECUTED || !matches(root, event)) {
                continue;
            }
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new CampaignIdLogMessage(this, path.campaignId, 1), 7);
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new TriggerLogMessage(this, 20), 7);
            resetCampaignPath(path);
            root.hasNodeMatched = true;
            root.matchTime = now;
            path.primaryEventTime = now;
            path.primaryEvent = event;
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new TriggerLogMessage(this, 21), 7);
            if (root.nextNodes.isEmpty()) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new TriggerLogMessage(this, 22), 7);
                return complete(path);
            }
            scheduleIfHasNotAhead(path);
            savePath(path);
            return null;
        }
        return null;
    }

    /** The unmatched nodes whose parent matched, while the secondary wait lasts. */
    private List<FlagResolver> nextCandidates(CampaignPath path) {
        List<FlagResolver> candidates = new ArrayList<>();
        if (path.primaryEventTime == -1L) {
            return candidates;
        }
        ArrayDeque<FlagResolver> stack = new ArrayDeque<>();
        for (Object node : path.nodes) {
            stack.push((FlagResolver) node);
        }
        while (!stack.isEmpty()) {
            FlagResolver node = stack.pop();
            if (!node.hasNodeMatched) {
                continue;
            }
            for (FlagResolver next : node.nextNodes) {
                if (next.hasNodeMatched) {
                    stack.push(next);
                } else {
                    candidates.add(next);
                }
            }
        }
        return candidates;
    }

    private boolean matches(FlagResolver node, Event event) {
        if (!node.eventName.equals(event.name)) {
            return false;
        }
        if (node.conditionAttributes == null || node.conditionAttributes.length() == 0) {
            return true;
        }
        return MoEUtils.INSTANCE.evaluateConditions(sdkInstance, event.attributes, node.conditionAttributes);
    }

    private Object complete(CampaignPath path) throws Exception {
        Object trigger = path.primaryEvent;
        resetCampaignPath(path);
        savePath(path);
        return trigger;
    }

    /** Schedules the has-not check when the nodes that may come next are all "not executed" ones. */
    private void scheduleIfHasNotAhead(CampaignPath path) {
        List<FlagResolver> next = nextCandidates(path);
        if (next.isEmpty()) {
            return;
        }
        for (FlagResolver node : next) {
            if (node.eventType != EventType.HAS_NOT_EXECUTED) {
                return;
            }
        }
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new TriggerLogMessage(this, 15), 7);
        scheduleHasNotProcessing(path);
    }

    /**
     * Checks the path again once its wait period is over (trigger point EXPIRY). The due time is
     * kept under the campaign's tag; deleting that data (SdkUtils.buildCampaignTag) cancels it.
     */
    public void scheduleHasNotProcessing(CampaignPath path) {
        try {
            if (path.waitPeriod == -1L) {
                return;
            }
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new ExpiryLogMessage(this, path.campaignId, path.waitPeriod, 0), 7);
            String campaignId = path.campaignId;
            String tag = SdkUtils.buildCampaignTag(sdkInstance, campaignId);
            long due = path.primaryEventTime + path.waitPeriod;
            context.getSharedPreferences(tag, Context.MODE_PRIVATE).edit().putLong("due_time", due).apply();
            path.jobId = tag.hashCode();
            scheduler.schedule(() -> runScheduledCheck(campaignId, tag, due),
                    Math.max(0L, due - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new CampaignIdLogMessage(this, campaignId, 3), 7);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new PathLogMessage(this, 0), 4);
        }
    }

    private void runScheduledCheck(String campaignId, String tag, long due) {
        SharedPreferences preferences = context.getSharedPreferences(tag, Context.MODE_PRIVATE);
        // Deleted or replaced by a later schedule: this check is cancelled.
        if (preferences.getLong("due_time", -1L) != due) {
            return;
        }
        preferences.edit().remove("due_time").apply();
        sdkInstance.taskHandler.execute(new Task("TAG_TRG_EVL_HAS_NOT_CHECK", false,
                new TaskRunnable(this, campaignId, TriggerPoint.EXPIRY, 1)));
    }

    /** Trigger point EXPIRY: the has-not check of the campaign; EVENT: its path is evaluated again. */
    @Override
    public synchronized void evaluate(String campaignId, TriggerPoint triggerPoint) {
        try {
            if (!campaignHandler.isInitialised(module)) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new TriggerLogMessage(this, 7), 7);
                pendingCampaigns.put(campaignId, triggerPoint);
                return;
            }
            CampaignPath path = campaignHandler.getCampaign(module, campaignId);
            if (path == null) {
                return;
            }
            if (triggerPoint == TriggerPoint.EXPIRY) {
                evaluateHasNotExecutedCampaign(path);
            } else {
                evaluateCampaignAndResetPathIfRequired(path, triggerPoint);
            }
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new TriggerLogMessage(this, 8), 4);
        }
    }

    /** The wait of a primary event is over and no "not executed" event came: the campaign succeeds. */
    public void evaluateHasNotExecutedCampaign(CampaignPath path) throws Exception {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new CampaignIdLogMessage(this, path.campaignId, 0), 7);
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new TriggerLogMessage(this, 4), 7);
        if (path.primaryEventTime != -1L && path.waitPeriod != -1L && !expiryChecker.isCampaignExpired(path)
                && System.currentTimeMillis() >= path.primaryEventTime + path.waitPeriod
                && nextCandidates(path).stream().anyMatch(node -> node.eventType == EventType.HAS_NOT_EXECUTED)) {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new TriggerLogMessage(this, 5), 7);
            Map<String, Object> completed = new LinkedHashMap<>();
            completed.put(path.campaignId, complete(path));
            campaignHandler.setAttributes(module, completed);
        }
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new TriggerLogMessage(this, 6), 7);
    }

    /**
     * An expired campaign is removed; a path whose wait is over is finished (a pending has-not
     * check succeeds, any other path is reset); otherwise the path stays as it is.
     */
    public void evaluateCampaignAndResetPathIfRequired(CampaignPath path, TriggerPoint triggerPoint) throws Exception {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new MessageSupplier(this, path, triggerPoint, 1), 7);
        if (expiryChecker.isCampaignExpired(path)) {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new TriggerLogMessage(this, 1), 7);
            removeCampaign(path);
            return;
        }
        if (expiryChecker.isSecondaryWaitOver(path)) {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new TriggerLogMessage(this, 2), 7);
            evaluateHasNotExecutedCampaign(path);
            if (path.primaryEventTime != -1L) {
                resetCampaignPath(path);
                savePath(path);
            }
            return;
        }
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new TriggerLogMessage(this, 3), 7);
    }

    /**
     * A campaign the server no longer lists (PendingEvaluationTask mode 1): a finished wait still
     * counts, then its path leaves the cache and the store.
     */
    public synchronized void evaluateCampaign(CampaignPath path) {
        try {
            evaluateCampaignAndResetPathIfRequired(path, TriggerPoint.EVENT);
            removeCampaign(path);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new LogMessage(9, this), 4);
        }
    }

    /** A stored path found expired while loading: its matches are cleared and it is saved so. */
    public void processExpiredPath(CampaignPath path) throws Exception {
        resetCampaignPath(path);
        savePath(path);
    }

    /** Clears the path's matches, its primary event and its scheduled check. */
    public void resetCampaignPath(CampaignPath path) {
        try {
            for (Object node : path.nodes) {
                ((FlagResolver) node).reset();
            }
            path.primaryEventTime = -1L;
            path.primaryEvent = null;
            if (path.jobId != -1) {
                ContextHelper.delData(context, SdkUtils.buildCampaignTag(sdkInstance, path.campaignId));
                path.jobId = -1;
            }
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new PathLogMessage(this, 1), 7);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new TriggerLogMessage(this, 28), 4);
        }
    }

    private void savePath(CampaignPath path) throws Exception {
        TriggerEvaluatorFactory.getPathManager(context, sdkInstance).savePath(path);
    }

    /** Drops the campaign from the module cache (with its event indexes), its scheduled check and its stored path. */
    public void removeCampaign(CampaignPath path) {
        String campaignId = path.campaignId;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new StringLogMessage(2, this, campaignId), 7);
        ModuleState state = moduleState();
        state.campaigns.remove(campaignId);
        for (Object ids : state.primaryEventCampaigns.values()) {
            ((Set) ids).remove(campaignId);
        }
        for (Object ids : state.secondaryEventCampaigns.values()) {
            ((Set) ids).remove(campaignId);
        }
        ContextHelper.delData(context, SdkUtils.buildCampaignTag(sdkInstance, campaignId));
        TriggerEvaluatorFactory.getPathManager(context, sdkInstance).deleteCampaignPath(campaignId);
    }
}
