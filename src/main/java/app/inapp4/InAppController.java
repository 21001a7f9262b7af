/*
 * Coordinates in-app campaign display for one SDK instance. It routes general, self-handled, nudge
 * and trigger-based show requests onto the instance's task handler. While the display gate or
 * repository refuses, it answers or parks each request, using boolean flags and weak references in
 * the instance cache, and showInAppIfEligible later replays what was parked. Delayed campaigns are
 * scheduled on a shared scheduler, and their futures are kept in the cache so cancelTask and
 * cancelAllTasks can stop them. A test session path stores session metadata, polls every 20
 * seconds on its own single-thread executor, and ends through a termination task once its hour is
 * up. Shown campaigns go into a global cache, are logged as impressions, and are announced to
 * lifecycle listeners on the main thread.
 */
package app.inapp4;

import android.app.Activity;
import android.content.Context;

import io.sentry.h1_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import account.AccountMeta;
import app.debuglog.ContextHelper;
import app.dispatch2.DispatchRunnable;
import app.dispatch4.PushLogMessage;
import app.inapp.InAppUtilsKt;
import app.payload.PayloadMapper;
import app.session.CampaignLifecycleState;
import app.session.DeliveryState;
import app.session.SessionTerminationMeta;
import app.session.SessionTerminationReason;
import app.tasks.TaskRunnable;
import callbacks.ControllerCallback;
import campaign.Campaign;
import campaign.model.InAppCampaign;
import campaigndata.CampaignLifecycleData;
import campaigndata.LifecycleEventData;
import campaigninfo.CampaignInfo;
import nudge.CachedNudge;
import campaigns.InlineCampaign;
import campaigns.NudgeCampaign;
import controller.ActivityTracker;
import core.InstanceStateProvider;
import sdk.SdkInstance;
import logging.GlobalLogger;
import eventhelper.InAppEventHelper;
import app.parser.DispatchingLambda;
import impressions.ImpressionLogger;
import inapp.InAppBooleanLog;
import inapp.InAppStateHolder;
import inapp.InAppGlobalCache;
import inapp.InAppGlobalCacheLog;
import inapp.InAppRepository;
import initializer.InAppEntryPoint;
import tasks.Task;
import lifecycle.LifecycleListener;

import listeners.CampaignListener;

import nudge.NudgePosition;
import models.CampaignData;
import payload.DisplayType;
import app.errors.ErrorReporter;
import results.ResultCode;
import screen.ScreenData;
import showlog.ShowLogMessages;
import app.sync.log.LifecycleTask;
import storage.SharedPrefsProvider;
import taskqueue.TaskHandler;
import testinappmodel.NortaVanData;
import testinappmodel.NortaVanTrackingData;
import threads.BackgroundExecutor;
import app.dispatch.TaskDispatcher;

/**
 * Only cancelAllTasks (on lock) and checkSessionTimeout (on the instance) take a lock. The pending
 * flags and pollingExecutor are read and written without one.
 */
public final class InAppController {

    /**
     * The gate decides whether a request runs now or waits. showInApp branches on its a and b
     * flags, showGeneralInApp and showNudge branch on c(), and startTestSession and
     * showInAppWithCallback pass two InAppContextHandler callbacks bound to this controller to
     * e().
     */
    public final androidx.core.app.u_2 displayGate;
    /**
     * Written only through setInBackground. In this class that happens in scheduleSessionTimeout,
     * which passes true.
     */
    public boolean inBackground;

    /**
     * Set by showInApp when the gate's a flag is false. The parked listener then sits in the
     * cache's activityRef. showInAppIfEligible clears the flag and replays the listener, and
     * resetPending clears it and answers the listener with a null payload.
     */
    public boolean pendingInAppShow;

    /**
     * Set by showNudge when the gate refuses, after it appends the nudge to the cache's
     * pendingBatches. showInAppIfEligible clears it and replays one queued nudge through
     * showPendingNudge.
     */
    public boolean pendingNudgeCheck;
    /**
     * This class only reads and clears it. When it is true, the ErrorReporter in the cache's
     * currentActivityRef is either replayed through showNudgeAsync or sent a DROPPED result.
     */
    public boolean pendingNudgeShow;
    /**
     * Set by showGeneralInApp when the gate refuses. Its replay does not call showGeneralInApp
     * again; it goes through InAppEntryPoint.showInApp with this instance's id.
     */
    public boolean pendingSdkInit;
    /**
     * If non-null, onSessionUpdated restarts a test session from it. startTestSession sets it to
     * null only after every one of its steps has succeeded.
     */
    public NortaVanData currentSession;
    /**
     * Created lazily by startPolling and stopped by stopPolling with shutdownNow. Because
     * startPolling replaces an executor that has been shut down, polling can be restarted after it
     * was stopped.
     */
    public ScheduledExecutorService pollingExecutor;
    public final LifecycleHelper lifecycleHelper;
    public ScheduledExecutorService scheduler;
    public final h1_2 viewHandler;

    public final SdkInstance sdkInstance;
    public ControllerCallback callback;
    /**
     * Guards cancelAllTasks only, so two full cancellations cannot interleave.
     */
    public final Object lock;

    /**
     * Every helper is bound to the same SdkInstance. pollingExecutor stays null until startPolling
     * first runs.
     */
    public InAppController(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
        this.viewHandler = new h1_2(sdkInstance, 19);
        this.lifecycleHelper = new LifecycleHelper();
        this.lock = new Object();
        this.displayGate = new androidx.core.app.u_2(sdkInstance);
    }

    /**
     * Releases parked requests instead of replaying them; it is the counterpart of
     * showInAppIfEligible. A parked self-handled listener receives a null payload, and a parked
     * nudge reporter receives DROPPED. Each flag is cleared even when its weak reference has
     * already been collected, so a lost listener is never retried.
     */
    public static final void resetPending(InAppController inAppController, Context context) {
        boolean pendingInAppShow = inAppController.pendingInAppShow;
        SdkInstance sdkInstance = inAppController.sdkInstance;
        if (pendingInAppShow) {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new StateLogMessage(inAppController, 20), 7);
            inAppController.pendingInAppShow = false;
            CampaignListener campaignListener = (CampaignListener) SdkRegistry.getCache(sdkInstance).activityRef.get();
            if (campaignListener != null) {
                InAppUtils.processSelfHandledPayload(sdkInstance, null, null, campaignListener);
                // The reference is cleared after the answer so the same listener cannot be
                // answered a second time by a later replay.
                SdkRegistry.getCache(sdkInstance).activityRef.clear();
            }
        }
        if (inAppController.pendingNudgeShow) {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new StateLogMessage(inAppController, 21), 7);
            inAppController.pendingNudgeShow = false;
            ErrorReporter errorReporter = (ErrorReporter) SdkRegistry.getCache(sdkInstance).currentActivityRef.get();
            if (errorReporter != null) {
                InAppUtils.processNudgePayload(sdkInstance, ResultCode.DROPPED, null, errorReporter);
                SdkRegistry.getCache(sdkInstance).currentActivityRef.clear();
            }
        }
        // This runs whether or not anything was pending, so after every call the first-app-open
        // preference is false.
        SharedPrefsProvider.initialise();
        SharedPrefsProvider.getPreferences(context).putBoolean("core_is_first_app_open", false);
    }

    /**
     * Looks up the delayed campaign by its id. An unknown id returns silently. cancel(true) may
     * interrupt a run already in progress. isCancelled() is true only if the future had not
     * completed, so a campaign that has already been shown is not marked CANCELLED_BEFORE_DELAY.
     * The entry stays in campaignMap; only cancelAllTasks empties the map. Any failure is logged
     * and not rethrown.
     */
    public final void cancelTask(String str) {
        SdkInstance sdkInstance = this.sdkInstance;
        try {
            DelayedInAppData delayedInAppData = (DelayedInAppData) SdkRegistry.getCache(sdkInstance).campaignMap.get(str);
            if (delayedInAppData == null) {
                return;
            }
            Future scheduledFuture = delayedInAppData.scheduledFuture;
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new CancelScheduledLogSupplier(this, delayedInAppData, 0), 7);
            scheduledFuture.cancel(true);
            if (scheduledFuture.isCancelled()) {
                SdkRegistry.getStatusUpdater(sdkInstance).updateState(delayedInAppData.payload, DeliveryState.CANCELLED_BEFORE_DELAY);
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new CancelScheduledLogSupplier(this, delayedInAppData, 1), 7);
            }
        } catch (Throwable th) {
            GlobalLogger.log(sdkInstance.logger, 1, th, null, new StateLogMessage(this, 0), 4);
        }
    }

    /**
     * cancelTask only reads campaignMap and catches its own errors, so the loop visits every entry
     * without modifying the map mid-iteration. The map is cleared once at the end.
     */
    public final void cancelAllTasks() {
        synchronized (this.lock) {
            try {
                GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new StateLogMessage(this, 1), 7);
                for (Object entry : SdkRegistry.getCache(this.sdkInstance).campaignMap.entrySet()) {
                    cancelTask((String) ((Map.Entry) entry).getKey());
                }
            } catch (Throwable th) {
                GlobalLogger.log(this.sdkInstance.logger, 1, th, null, new StateLogMessage(this, 2), 4);
            } finally {
                // The delayed campaign map is always emptied, even when cancelling failed.
                SdkRegistry.getCache(this.sdkInstance).campaignMap.clear();
            }
        }
    }

    /**
     * The call has four outcomes. If the repository refuses, the listener gets a null payload at
     * once. If a is true and b is false, the listener also gets a null payload. If a is false, the
     * listener is parked whatever b is. If a and b are both true, a show task runs. Example:
     * a=true, b=true leads to the task; a=false, b=true leads to parking.
     */
    public final void showInApp(Context context, CampaignListener campaignListener) {
        SdkInstance sdkInstance = this.sdkInstance;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new StateLogMessage(this, 5), 7);
        if (!SdkRegistry.getRepository(context, sdkInstance).canShowInApp()) {
            InAppUtils.processSelfHandledPayload(sdkInstance, null, null, campaignListener);
            return;
        }
        androidx.core.app.u_2 gate = this.displayGate;
        boolean gateReady = gate.a;
        if (gateReady && !gate.b) {
            StateLogMessage logMessage = new StateLogMessage(this, 6);
            GlobalLogger.log(sdkInstance.logger, 0, null, null, logMessage, 7);
            InAppUtils.processSelfHandledPayload(sdkInstance, null, null, campaignListener);
            return;
        }
        if (!gateReady) {
            // Not ready yet: remember the listener so the request can be replayed later.
            StateLogMessage logMessage = new StateLogMessage(this, 7);
            GlobalLogger.log(sdkInstance.logger, 0, null, null, logMessage, 7);
            // An earlier parked listener is answered with a null payload before it is replaced, so
            // at most one self-handled listener is ever parked.
            CampaignListener previousListener = (CampaignListener) SdkRegistry.getCache(sdkInstance).activityRef.get();
            if (previousListener != null) {
                InAppUtils.processSelfHandledPayload(sdkInstance, null, null, previousListener);
            }
            this.pendingInAppShow = true;
            // The weak reference keeps the parked listener from being held alive. If it has been
            // collected, showInAppIfEligible skips the replay.
            SdkRegistry.getCache(sdkInstance).activityRef = new WeakReference<>(campaignListener);
            StateLogMessage storedLogMessage = new StateLogMessage(this, 8);
            GlobalLogger.log(sdkInstance.logger, 0, null, null, storedLogMessage, 7);
            return;
        }
        // Only the application context reaches the queued task, so the task does not hold the
        // caller's context.
        Context appContext = ContextHelper.toApplicationContext(context);
        Task showJob = new Task("INAPP_SHOW_SELF_HANDLED_TASK", true, new io.sentry.flutter.b_2(appContext, sdkInstance, campaignListener, 7));
        sdkInstance.taskHandler.execute(showJob);
    }

    /**
     * This method makes no repository or gate check. The work, with this controller and the
     * reporter, is handed straight to the shared background executor.
     */
    public final void showNudgeAsync(Context context, ErrorReporter errorReporter) {
        GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new StateLogMessage(this, 9), 7);
        BackgroundExecutor.getExecutor().execute(new io.sentry.flutter.b_2(context, this, errorReporter, 10));
    }

    /**
     * Synchronized on this controller, so concurrent checks do not both start polling. With no
     * stored session it logs and returns. An expired session is ended through
     * scheduleSessionTimeout. A live session is cached in nudgeCache and polled.
     */
    public final synchronized void checkSessionTimeout(Context context) {
        SdkInstance sdkInstance = this.sdkInstance;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new StateLogMessage(this, 15), 7);
        NortaVanData nortaVanData = SdkRegistry.getRepository(context, sdkInstance).getNortaVanSession();
        if (nortaVanData == null) {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new StateLogMessage(this, 18), 7);
            return;
        }
        // Test sessions expire one hour after they started.
        if (System.currentTimeMillis() - nortaVanData.sessionStartTime > 3600000L) {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new StateLogMessage(this, 16), 7);
            scheduleSessionTimeout(context);
            return;
        }
        SdkRegistry.getCache(sdkInstance).nudgeCache = nortaVanData;
        startPolling(context);
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new StateLogMessage(this, 17), 7);
    }

    /**
     * Without a current activity it logs and returns, so no listener hears of the event. Otherwise
     * one LifecycleEventData is built from the nudge's context, id and name plus the account meta,
     * and the same object is posted to each registered listener.
     */
    public final void dispatchCampaignEvent(CachedNudge cachedNudge, CampaignLifecycleState lifecycleState) {
        SdkInstance sdkInstance = this.sdkInstance;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new DispatchLambda(this, cachedNudge, lifecycleState, 4), 7);
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity == null) {
            StateLogMessage logMessage = new StateLogMessage(this, 19);
            GlobalLogger.log(sdkInstance.logger, 1, null, null, logMessage, 6);
            return;
        }
        CampaignInfo campaignInfo = new CampaignInfo(cachedNudge.campaignContext, cachedNudge.id, cachedNudge.campaignName);
        AccountMeta accountMeta = ContextHelper.getAccountMeta(sdkInstance);
        CampaignLifecycleData lifecycleData = new CampaignLifecycleData(campaignInfo, accountMeta);
        LifecycleEventData eventData = new LifecycleEventData(activity, lifecycleData);
        PushLogMessage pushLogMessage = new PushLogMessage(this, 16, eventData);
        GlobalLogger.log(sdkInstance.logger, 0, null, null, pushLogMessage, 7);
        for (Object item : SdkRegistry.getCache(sdkInstance).listeners) {
            LifecycleListener listener = (LifecycleListener) item;
            // Each listener is notified in its own main-thread post rather than on the calling
            // thread.
            ContextHelper.postOnMain(new DispatchLambda(lifecycleState, listener, eventData, 5));
        }
    }

    /**
     * Caches the mapped campaign first, then records it. The try block covers only the caching
     * step, so the impression, shown-campaign update, state update task and SHOWN event still run
     * when caching fails.
     */
    public final void showInAppMessage(Activity activity, CampaignData campaignData) {
        GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new InAppLogSupplier(this, campaignData, 0), 7);
        Context applicationContext = activity.getApplicationContext();
        // Double-checked lazy creation of the shared ConfigurationChangeHandler. The second read
        // inside the class lock stops two threads from each creating one.
        ConfigurationChangeHandler interceptorResult = ConfigurationChangeHandler.instance;
        if (interceptorResult == null) {
            synchronized (ConfigurationChangeHandler.class) {
                interceptorResult = ConfigurationChangeHandler.instance;
                if (interceptorResult == null) {
                    interceptorResult = new ConfigurationChangeHandler(0);
                }
                ConfigurationChangeHandler.instance = interceptorResult;
            }
        }
        SdkInstance sdkInstance = this.sdkInstance;
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new PushLogMessage(interceptorResult, 13, campaignData), 7);
            CachedNudge cachedNudge = PayloadMapper.toInAppConfigMeta(campaignData, sdkInstance);
            if (!(cachedNudge instanceof NudgeCampaign) && !(cachedNudge instanceof InlineCampaign)) {
                // Campaigns that are neither nudge nor inline share a single global slot, so each
                // one replaces the previous one.
                InAppGlobalCache.lastShownNudge = cachedNudge;
            } else {
                // Nudge and inline campaigns are kept per activity.
                String activityName = ActivityTracker.getCurrentActivityName();
                GlobalLogger.printWithDefaults(0, null, null, new InAppGlobalCacheLog(activityName, cachedNudge, 0), 7);
                // ConcurrentHashMap rejects a null key. If the current activity name is null, get
                // throws, and the catch below wipes both global caches.
                ConcurrentHashMap campaignsByKey = InAppGlobalCache.campaignsByKey;
                Object campaigns = campaignsByKey.get(activityName);
                if (campaigns == null) {
                    campaigns = new ArrayList<>();
                    // putIfAbsent settles a race for the first list of an activity. If another
                    // thread stored its list first, that list is used and this one is discarded.
                    Object existing = campaignsByKey.putIfAbsent(activityName, campaigns);
                    if (existing != null) {
                        campaigns = existing;
                    }
                }
                ((List) campaigns).add(cachedNudge);
            }
        } catch (Throwable th) {
            ResultLogMessage resultLogMessage = new ResultLogMessage(6, interceptorResult);
            GlobalLogger.log(sdkInstance.logger, 1, th, null, resultLogMessage, 4);
            // On any mapping or caching failure, both the global slot and every per-activity list
            // are emptied rather than left partly updated.
            InAppGlobalCache.lastShownNudge = null;
            InAppGlobalCache.campaignsByKey.clear();
        }
        SdkInstance sdkInstance2 = this.sdkInstance;
        ImpressionLogger.logImpression(applicationContext, sdkInstance2, new CampaignInfo(campaignData.campaignContext, campaignData.campaignId, campaignData.campaignName));
        InAppEventHelper.updateShownCampaign(this.sdkInstance, campaignData.campaignId);
        SdkInstance sdkInstance3 = this.sdkInstance;
        TaskHandler taskHandler = sdkInstance3.taskHandler;
        StateUpdateTask updateTask = new StateUpdateTask(applicationContext, sdkInstance3, campaignData.campaignId, 2);
        // The state update is submitted rather than executed, with its own task name.
        taskHandler.submit(new Task("INAPP_UPDATE_CAMPAIGN_STATE_TASK", false, updateTask));
        dispatchCampaignEvent(PayloadMapper.toInAppConfigMeta(campaignData, this.sdkInstance), CampaignLifecycleState.SHOWN);
    }

    /**
     * The replays run in a fixed order: SDK init, self-handled, nudge, then nudge check. After
     * them come the foreground notice, pending test events and the stats flush.
     */
    public final void showInAppIfEligible(Context context) {
        GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new StateLogMessage(this, 22), 7);
        // Replays requests that were parked while the display gate was closed. Each flag and its
        // parked listener are cleared before the replay, so a replay that parks again sets them
        // afresh.
        if (this.pendingSdkInit) {
            GlobalLogger.log(this.sdkInstance.logger, 3, null, null, new StateLogMessage(this, 23), 6);
            this.pendingSdkInit = false;
            InAppEntryPoint entryPoint = InAppEntryPoint.instance;
            if (entryPoint == null) {
                synchronized (InAppEntryPoint.class) {
                    entryPoint = InAppEntryPoint.instance;
                    if (entryPoint == null) {
                        entryPoint = new InAppEntryPoint(0);
                    }
                    InAppEntryPoint.instance = entryPoint;
                }
            }
            entryPoint.showInApp(context, this.sdkInstance.instanceMeta.instanceId);
        }
        if (this.pendingInAppShow) {
            GlobalLogger.log(this.sdkInstance.logger, 3, null, null, new StateLogMessage(this, 24), 6);
            this.pendingInAppShow = false;
            CampaignListener campaignListener = (CampaignListener) SdkRegistry.getCache(this.sdkInstance).activityRef.get();
            if (campaignListener != null) {
                SdkRegistry.getCache(this.sdkInstance).activityRef.clear();
                showInApp(context, campaignListener);
            }
        }
        if (this.pendingNudgeShow) {
            GlobalLogger.log(this.sdkInstance.logger, 3, null, null, new StateLogMessage(this, 25), 6);
            this.pendingNudgeShow = false;
            ErrorReporter errorReporter = (ErrorReporter) SdkRegistry.getCache(this.sdkInstance).currentActivityRef.get();
            if (errorReporter != null) {
                SdkRegistry.getCache(this.sdkInstance).currentActivityRef.clear();
                showNudgeAsync(context, errorReporter);
            }
        }
        if (this.pendingNudgeCheck) {
            this.pendingNudgeCheck = false;
            // showPendingNudge takes only the first queued nudge, and the flag is already cleared.
            // Example: with queue [A, B], A is shown, B stays queued and the flag stays false,
            // unless showNudge parks again and sets it.
            showPendingNudge(context);
        }
        this.lifecycleHelper.onAppForeground(this.sdkInstance);
        SdkRegistry.getEventProcessor(this.sdkInstance).processPendingNortaVanEvents();
        DeliveryLogger statsLogger = SdkRegistry.getStatsLogger(context, this.sdkInstance);
        SdkInstance statsSdkInstance = statsLogger.sdkInstance;
        GlobalLogger.log(statsSdkInstance.logger, 0, null, null, new StatsLogMessage(0, statsLogger), 7);
        // The stats map is cleared only after writeStats returns. If the write throws, the entries
        // stay for the next foreground call.
        LinkedHashMap pendingStats = statsLogger.pendingStats;
        try {
            if (!pendingStats.isEmpty()) {
                GlobalLogger.log(statsSdkInstance.logger, 0, null, null, new StatsLogMessage(1, statsLogger), 7);
                statsLogger.writeStats(pendingStats);
                pendingStats.clear();
            }
        } catch (Throwable th) {
            GlobalLogger.log(statsSdkInstance.logger, 1, th, null, new StatsLogMessage(2, statsLogger), 4);
        }
        SharedPrefsProvider.initialise();
        SharedPrefsProvider.getPreferences(context).putBoolean("core_is_first_app_open", false);
    }

    /**
     * The controller is marked as in background before the session lookup, so this happens even
     * when no test session is stored. A stored session is ended by a termination task carrying
     * SESSION_TIMEOUT, and that task is executed right away rather than delayed.
     */
    public final void scheduleSessionTimeout(Context context) {
        SdkInstance sdkInstance = this.sdkInstance;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new StateLogMessage(this, 26), 7);
        setInBackground(true);
        NortaVanData nortaVanData = SdkRegistry.getRepository(context, sdkInstance).getNortaVanSession();
        if (nortaVanData == null) {
            return;
        }
        StateLogMessage logMessage = new StateLogMessage(this, 27);
        GlobalLogger.log(sdkInstance.logger, 0, null, null, logMessage, 7);
        Task terminationJob = InAppUtilsKt.createSessionTerminationTask(context, sdkInstance, new SessionTerminationMeta(SessionTerminationReason.SESSION_TIMEOUT, nortaVanData));
        sdkInstance.taskHandler.execute(terminationJob);
        StateLogMessage scheduledLogMessage = new StateLogMessage(this, 28);
        GlobalLogger.log(sdkInstance.logger, 0, null, null, scheduledLogMessage, 7);
    }

    /**
     * The termination meta is only logged. The restart uses currentSession, and when that is null
     * nothing happens.
     */
    public final void onSessionUpdated(Context context, SessionTerminationMeta sessionTerminationMeta) {
        GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new PushLogMessage(this, 17, sessionTerminationMeta), 7);
        NortaVanData nortaVanData = this.currentSession;
        if (nortaVanData != null) {
            startTestSession(context, nortaVanData);
        }
    }

    /**
     * Works the queue first in, first out. The head is removed before showNudge runs, so if the
     * gate still refuses, showNudge appends it again at the tail. An empty queue returns at once,
     * and errors are logged.
     */
    public final void showPendingNudge(Context context) {
        SdkInstance sdkInstance = this.sdkInstance;
        try {
            GlobalLogger.log(sdkInstance.logger, 3, null, null, new StateLogMessage(this, 29), 6);
            InAppStateHolder cache = SdkRegistry.getCache(sdkInstance);
            List list = cache.pendingBatches;
            if (list.isEmpty()) {
                return;
            }
            NudgePosition nudgePosition = (NudgePosition) list.get(0);
            list.remove(nudgePosition);
            GlobalLogger.log(sdkInstance.logger, 3, null, null, new NudgeLogSupplier(this, nudgePosition, 0), 6);
            showNudge(context, nudgePosition);
        } catch (Throwable th) {
            GlobalLogger.log(sdkInstance.logger, 1, th, null, new DisplayLogMessage(this, 0), 4);
        }
    }

    /**
     * Runs the show after displayControl.delay seconds on the shared scheduler. A delay of 5 fires
     * 5 s later, and zero or a negative delay fires as soon as a thread is free. The future is
     * stored under campaignId, so scheduling the same id twice replaces the map entry, and
     * cancelTask can then reach only the later future.
     */
    public final void scheduleCampaign(Context context, InAppCampaign inAppCampaign, CampaignData campaignData, CampaignListener campaignListener) {
        SdkInstance sdkInstance = this.sdkInstance;
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new DispatchLambda(this, campaignData, inAppCampaign, 6), 7);
            long delay = inAppCampaign.campaignMeta.displayControl.delay;
            TaskRunnable taskRunnable = new TaskRunnable(this, context, inAppCampaign, campaignData, campaignListener, 5);
            ScheduledFuture future = InAppScheduler.scheduler.schedule(taskRunnable, delay, TimeUnit.SECONDS);
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new InAppLogSupplier(this, campaignData, 1), 7);
            SdkRegistry.getCache(sdkInstance).campaignMap.put(campaignData.campaignId, new DelayedInAppData(campaignData, future));
        } catch (Throwable th) {
            GlobalLogger.log(sdkInstance.logger, 1, th, null, new InAppLogSupplier(this, campaignData, 2), 4);
        }
    }

    /**
     * Reuses the executor unless it is null or has been shut down. With a fixed delay, the first
     * sync starts 20 s after the call and each later one starts 20 s after the previous one ends.
     * Example: if each run takes 2 s, runs start at about 20 s, 42 s and 64 s.
     */
    public final void startPolling(Context context) {
        try {
            GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new DisplayLogMessage(this, 4), 7);
            NortaVanSyncTask nortaVanSyncTask = new NortaVanSyncTask(this, context, 0);
            GlobalLogger.printWithDefaults(0, null, null, new DisplayLogMessage(this, 5), 7);
            ExecutorService executorService = this.pollingExecutor;
            if (executorService == null || executorService.isShutdown()) {
                this.pollingExecutor = Executors.newScheduledThreadPool(1);
            }
            ScheduledExecutorService scheduledExecutorService = this.pollingExecutor;
            if (scheduledExecutorService != null) {
                scheduledExecutorService.scheduleWithFixedDelay(nortaVanSyncTask, 20L, 20L, TimeUnit.SECONDS);
            }
        } catch (Throwable th) {
            GlobalLogger.printWithDefaults(1, th, null, new DisplayLogMessage(this, 6), 4);
        }
    }

    /**
     * Not yet initialised leads to a deferred retry, and no activity leads to a return. After the
     * orientation check, the trigger event is processed and lastScreenData is written before the
     * activity-change, repository and gate checks. A call that then stops still records the screen
     * and the event.
     */
    public final void showGeneralInApp(Context context) {
        SdkInstance sdkInstance = this.sdkInstance;
        try {
            Context appContext = ContextHelper.toApplicationContext(context);
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new DisplayLogMessage(this, 9), 7);
            boolean isInitialised = InstanceStateProvider.getState(sdkInstance).initState.isInitialised;
            TaskHandler taskHandler = sdkInstance.taskHandler;
            if (!isInitialised) {
                // Retry once the SDK has finished initialising.
                GlobalLogger.log(sdkInstance.logger, 3, null, null, new DisplayLogMessage(this, 10), 6);
                // A scheduled NortaVanSyncTask carries the application context, so the retry does
                // not hold the caller's context.
                taskHandler.schedule(new NortaVanSyncTask(this, appContext, 1));
                return;
            }
            Activity activity = ActivityTracker.getCurrentActivity();
            if (activity == null) {
                GlobalLogger.log(sdkInstance.logger, 1, null, null, new DisplayLogMessage(this, 15), 6);
                return;
            }
            ScreenData lastScreenData = SdkRegistry.getCache(sdkInstance).lastScreenData;
            String activityName = ActivityTracker.getCurrentActivityName();
            int orientation = InAppUtils.getOrientation(activity);
            if (lastScreenData != null) {
                int lastOrientation = lastScreenData.orientation;
                String lastScreenName = lastScreenData.screenName;
                // A stored screen record ends the call only when it is the current activity's with
                // another orientation. Example: stored ("Main", 1) and current ("Main", 2) returns
                // here, while stored ("Other", 1) or (null, -1) passes.
                if (Objects.equals(lastScreenName, activityName) && lastOrientation != orientation) {
                    GlobalLogger.log(sdkInstance.logger, 0, null, null, new DisplayLogMessage(this, 11), 7);
                    return;
                }
            }
            GlobalLogger.log(sdkInstance.logger, 0, null, null, ShowLogMessages.SHOW_TRIGGERED_LOG, 7);
            NortaVanTrackingData event = new NortaVanTrackingData("SHOW_INAPP_TRIGGERED", InAppUtils.getUserIdentity(sdkInstance));
            DispatchingLambda eventLogMessage = new DispatchingLambda(15, event);
            GlobalLogger.log(sdkInstance.logger, 0, null, null, eventLogMessage, 7);
            SdkRegistry.getEventProcessor(sdkInstance).processNortaVanEvent(event);
            SdkRegistry.getCache(sdkInstance).lastScreenData = new ScreenData(ActivityTracker.getCurrentActivityName(), InAppUtils.getOrientation(activity), 4);
            if (ActivityTracker.isActivityChanging) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new DisplayLogMessage(this, 12), 7);
                return;
            }
            if (!SdkRegistry.getRepository(appContext, sdkInstance).canShowInApp()) {
                return;
            }
            // A refusal parks only the pendingSdkInit flag. No context or screen is stored, and
            // the replay uses the context given to showInAppIfEligible.
            if (!this.displayGate.c()) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new DisplayLogMessage(this, 13), 7);
                this.pendingSdkInit = true;
                return;
            }
            taskHandler.execute(new Task("INAPP_SHOW_TASK", true, new LifecycleTask(appContext, sdkInstance, 4)));
        } catch (Throwable th) {
            GlobalLogger.log(sdkInstance.logger, 1, th, null, new DisplayLogMessage(this, 14), 4);
        }
    }

    /**
     * When the SDK is not initialised, the same nudge position is scheduled for a retry. The
     * request is logged before the repository check, so a refused nudge still counts as requested.
     * A closed gate queues the nudge, and otherwise the show task runs.
     */
    public final void showNudge(Context context, NudgePosition nudgePosition) {
        SdkInstance sdkInstance = this.sdkInstance;
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new NudgeLogSupplier(this, nudgePosition, 1), 7);
            Context applicationContext = context.getApplicationContext();
            boolean isInitialised = InstanceStateProvider.getState(sdkInstance).initState.isInitialised;
            TaskHandler taskHandler = sdkInstance.taskHandler;
            if (!isInitialised) {
                GlobalLogger.log(sdkInstance.logger, 3, null, null, new DisplayLogMessage(this, 16), 6);
                taskHandler.schedule(new io.sentry.flutter.b_2(this, applicationContext, nudgePosition, 11));
                return;
            }
            InAppEventHelper.logNudgeRequest(sdkInstance, nudgePosition);
            if (!SdkRegistry.getRepository(applicationContext, sdkInstance).canShowInApp()) {
                return;
            }
            if (!this.displayGate.c()) {
                // Queue the nudge until the display gate opens.
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new DisplayLogMessage(this, 17), 7);
                this.pendingNudgeCheck = true;
                SdkRegistry.getCache(sdkInstance).pendingBatches.add(nudgePosition);
                return;
            }
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new DisplayLogMessage(this, 18), 7);
            taskHandler.execute(new Task("INAPP_SHOW_NUDGE_TASK", false,
                    new io.sentry.flutter.b_2(applicationContext, sdkInstance, nudgePosition, 8)));
        } catch (Throwable th) {
            GlobalLogger.log(sdkInstance.logger, 1, th, null, new DisplayLogMessage(this, 19), 4);
        }
    }

    /**
     * This method makes no gate or repository check. The attribute map and the cache's
     * inAppDataListener, read at call time, are handed to one task, and errors in building or
     * queuing it are logged.
     */
    public final void checkAndShowTriggerBasedInApp(Context context, LinkedHashMap map) {
        SdkInstance sdkInstance = this.sdkInstance;
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new PushLogMessage(this, 20, map), 7);
            TaskHandler taskHandler = sdkInstance.taskHandler;
            Context appContext = ContextHelper.toApplicationContext(context);
            CampaignListener triggerState = SdkRegistry.getCache(sdkInstance).inAppDataListener;
            taskHandler.execute(new Task("INAPP_CHECK_AND_SHOW_TRIGGER_BASED_TASK", false, new TaskDispatcher(appContext, sdkInstance, map, triggerState, 10)));
        } catch (Throwable th) {
            GlobalLogger.log(sdkInstance.logger, 1, th, null, new DisplayLogMessage(this, 20), 4);
        }
    }

    /**
     * shutdownNow drops queued sync runs and interrupts one in progress. The executor is kept, not
     * nulled, and startPolling replaces it because it reports isShutdown.
     */
    public final void stopPolling() {
        SdkInstance sdkInstance = this.sdkInstance;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new DisplayLogMessage(this, 21), 7);
        ExecutorService executorService = this.pollingExecutor;
        if (executorService != null && !executorService.isShutdown()) {
            DisplayLogMessage logMessage = new DisplayLogMessage(this, 22);
            GlobalLogger.log(sdkInstance.logger, 0, null, null, logMessage, 7);
            ExecutorService executorService2 = this.pollingExecutor;
            if (executorService2 != null) {
                executorService2.shutdownNow();
            }
        }
    }

    /**
     * Restarts a test session with the same campaign id, attributes and version but a new start
     * time. This also restarts the hour that checkSessionTimeout measures. A throw at any step
     * skips the rest, including clearing currentSession, so steps already done stay done and a
     * later onSessionUpdated restarts the same session.
     */
    public final void startTestSession(Context context, NortaVanData nortaVanData) {
        SdkInstance sdkInstance = this.sdkInstance;
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new TestSessionLogSupplier(this, nortaVanData, 0), 7);
            long currentTimeMillis = System.currentTimeMillis();
            String campaignId = nortaVanData.campaignId;
            JSONObject campaignAttributes = nortaVanData.campaignAttributes;
            String nortaVanVersion = nortaVanData.nortaVanVersion;
            NortaVanData restartedSession = new NortaVanData(campaignId, campaignAttributes, currentTimeMillis, nortaVanVersion);
            InAppRepository repository = SdkRegistry.getRepository(context, sdkInstance);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("campaignId", campaignId);
            jSONObject.put("moe_cid_attr", campaignAttributes);
            jSONObject.put("test_inapp_version", nortaVanVersion);
            // The stored start time is the same millisecond value given to the cached session, so
            // the persisted and cached sessions expire together.
            jSONObject.put("session_start_time", currentTimeMillis);
            String string = jSONObject.toString();
            repository.storeNortaVanMeta(string);
            SdkRegistry.getCache(sdkInstance).nudgeCache = restartedSession;
            InAppEventHelper.dispatchEvent(sdkInstance, new NortaVanTrackingData("TEST_INAPP_SESSION_STARTED", InAppUtils.getUserIdentity(sdkInstance)));
            InAppEventHelper.dispatchEvent(sdkInstance, new NortaVanTrackingData("TEST_INAPP_NOTIFICATION_CLICKED", InAppUtils.getUserIdentity(sdkInstance)));
            startPolling(context);
            // d() is called before e(), and e() is called with IMMEDIATE and no campaign.
            this.displayGate.d();
            this.displayGate.e(context, DisplayType.IMMEDIATE, null, new InAppContextHandler(this, 0), new InAppContextHandler(this, 1));
            SdkRegistry.getEventProcessor(sdkInstance).processPendingNortaVanEvents();
            this.currentSession = null;
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new TestSessionLogSupplier(this, restartedSession, 1), 7);
        } catch (Throwable th) {
            GlobalLogger.log(sdkInstance.logger, 1, th, null, FixedLogMessage.SESSION_START_FAILED, 4);
        }
    }

    /**
     * The in-app meta sync (the display gate's fetch): after a successful sync the parked requests
     * are replayed, after a failed one they are released.
     * Both callbacks are bound to this controller so results come back here.
     */
    public final void showInAppWithCallback(Context context, DisplayType displayType, Campaign campaign) {
        GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new PushLogMessage(this, 21, campaign), 7);
        InAppContextHandler onResult = new InAppContextHandler(this, 2);
        InAppContextHandler onSelected = new InAppContextHandler(this, 3);
        // Passes the caller's display type and campaign through, along with handlers built with
        // arguments 2 and 3. startTestSession uses IMMEDIATE, null, and handlers built with 0 and
        // 1.
        this.displayGate.e(context, displayType, campaign, onResult, onSelected);
    }

    /**
     * Stores the reference it receives in the cache's currentCampaignState, then queues a
     * follow-up runnable on the task handler. Errors are logged, not thrown.
     */
    public final void setExcludedScreens(Set set) {
        SdkInstance sdkInstance = this.sdkInstance;
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new PushLogMessage(this, 22, set), 7);
            SdkRegistry.getCache(sdkInstance).currentCampaignState = set;
            sdkInstance.taskHandler.executeRunnable(new DispatchRunnable(22, this));
        } catch (Throwable th) {
            GlobalLogger.log(sdkInstance.logger, 1, th, null, new DisplayLogMessage(this, 23), 4);
        }
    }

    /**
     * The value is logged before it is stored.
     */
    public final void setInBackground(boolean z) {
        GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new InAppBooleanLog(this, z, 8), 7);
        this.inBackground = z;
    }
}
