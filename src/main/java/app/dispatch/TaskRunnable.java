/*
 * Runs one of many small jobs, chosen by an integer kind, on whatever thread or executor the
 * caller hands it to. Each job's inputs are three untyped slots held in final fields, set once by
 * a constructor. run() switches on kind, casts the slots to the types that case expects and does
 * the work. That work is completing a TaskCompletionSource for plugin bridge calls, forwarding
 * events to listeners, or driving SDK storage, compliance, install tracking and push handling.
 * Three kinds delegate to private helpers, and any kind outside 0 to 28 falls to the default
 * trace-writing case.
 */
package app.dispatch;

import player.ServiceLogger;
import player.BitSetUtils;

import flags.FeatureFlags;

import playback.QueueUpdater;
import playback.InAppCallbacks;

import events.EventDispatcher;

import jobs.ExperimentFlags;

import login.LoginRequest;
import login.WebLoginHandler;

import mediasource.PushPayload;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.D0_2;
import androidx.fragment.app.r0_2;
import androidx.fragment.app.w0_2;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.moengage.core.internal.push.PushManager;
import com.moengage.core.internal.push.fcm.FcmHandler;

import com.google.common.collect.ImmutableList;

import app.dispatch4.DispatchLogMessage;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import io.sentry.SentryOptions;
import io.sentry.IScope;
import io.sentry.PropagationContext;
import io.sentry.SpanContext;
import io.sentry.android.replay.x_2;
import io.sentry.SentryLevel;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import sdk.SdkInstance;

import graph.EventRequest;

/**
 * One Runnable type serves many call sites by tagging each instance with a kind instead of using
 * separate classes. Slot types are checked only by casts inside run(), so a kind paired with the
 * wrong argument types fails with ClassCastException when it runs, not when it is built.
 */
public final class TaskRunnable implements Runnable {

    // Selects which task run() performs.
    public final int kind;
    /**
     * First argument slot; for most kinds it holds the object that does the work, such as a
     * handler, controller, evaluator or SdkInstance.
     */
    public final Object firstArg;
    /**
     * Third argument slot; for the bridge kinds 0, 2, 3, 4, 5 and 18 it holds the
     * TaskCompletionSource that receives the reply.
     */
    public final Object thirdArg;
    /**
     * Second argument slot; for many kinds it holds the Context or the app instance the work
     * targets.
     */
    public final Object secondArg;

    /**
     * Convenience constructor for kind 2. It fixes the slot layout that case 2 reads: plugin in
     * firstArg, app in secondArg, completion in thirdArg.
     */
    public TaskRunnable(crashlytics.CrashlyticsBridge plugin, TaskCompletionSource<Object> completion, appcore.AppInstance app) {
        kind = 2;
        firstArg = plugin;
        thirdArg = completion;
        secondArg = app;
    }

    /**
     * Logs a personalization assignment event for one config key, at most once per distinct
     * choice. Nothing is logged when the logger provider yields null, when the personalization or
     * config JSON is empty, when the key has no personalization object, or when its choiceId is
     * empty.
     */
    private final void logPersonalization() {
        config.Personalization personalization = (config.Personalization) firstArg;
        String key = (String) secondArg;
        configfetch.ConfigContainer container = (configfetch.ConfigContainer) thirdArg;
        io.sentry.internal.debugmeta.c_2 holder = personalization.holder;
        measurement.EventLogger logger = (measurement.EventLogger) ((inject.LazyProvider) holder.E).get();
        // A null logger means event logging is unavailable, so the whole method is a no-op.
        if (logger != null) {
            JSONObject metadata = container.personalization;
            // Both checks use length() >= 1, so an empty personalization or config object ends the
            // method before any key lookup.
            if (metadata.length() >= 1) {
                JSONObject configs = container.configs;
                if (configs.length() >= 1) {
                    JSONObject object = metadata.optJSONObject(key);
                    if (object != null) {
                        String choiceId = object.optString("choiceId");
                        // optString returns an empty string when choiceId is absent, so entries
                        // without one are skipped here.
                        if (!choiceId.isEmpty()) {
                            Map map;
                            map = (Map) holder.F;
                            // The map in holder.F remembers the last choiceId logged per key, and
                            // the lock makes the check-and-record step atomic across threads.
                            // Example: logging key "theme" with choice "c1" records it and logs; a
                            // second call with "c1" returns here; a later call with "c2" replaces
                            // the record and logs again.
                            synchronized (map) {
                                if (choiceId.equals(((Map) holder.F).get(key))) {
                                    return;
                                }
                                ((Map) holder.F).put(key, choiceId);
                            }
                            // The event bundle is built outside the lock; only the dedupe
                            // bookkeeping needs to be synchronized.
                            Bundle bundle = new Bundle();
                            bundle.putString("arm_key", key);
                            bundle.putString("arm_value", configs.optString(key));
                            bundle.putString("personalization_id", object.optString("personalizationId"));
                            // A missing armIndex is reported as -1 rather than omitted.
                            bundle.putInt("arm_index", object.optInt("armIndex", -1));
                            bundle.putString("group", object.optString("group"));
                            measurement.EventLoggerImpl impl = (measurement.EventLoggerImpl) logger;
                            // Two events are logged under origin "fp": the full assignment with
                            // key, value, ids and group, then a second one carrying only the
                            // choiceId.
                            impl.logEvent("fp", "personalization_assignment", bundle);
                            Bundle choiceBundle = new Bundle();
                            choiceBundle.putString("_fpid", choiceId);
                            impl.logEvent("fp", "_fpc", choiceBundle);
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests a pixel copy of the window into the recorder, passing the view to the completion
     * callback.
     */
    private final void captureFrame() {
        Window window = (Window) secondArg;
        View view = (View) thirdArg;
        x_2 recorder = (x_2) firstArg;
        // Any Throwable from the request, including PixelCopy rejecting the window, is logged as a
        // warning rather than thrown to the posting thread.
        try {
            recorder.O.set(false);
            PixelCopy.request(window, recorder.L, new io.sentry.android.core.internal.util.h_2(recorder, 1, view), recorder.F.a);
        } catch (Throwable e) {
            recorder.E.getLogger().log(SentryLevel.WARNING, "Failed to capture replay recording", e);
            recorder.Q.set(false);
        }
    }

    /**
     * Runs a wrapped Runnable and logs any Throwable it throws at ERROR level with the task name
     * appended. Failures are never rethrown, so the executing thread does not see them.
     */
    private final void runTask() {
        Runnable task = (Runnable) firstArg;
        SentryOptions options = (SentryOptions) secondArg;
        String taskName = (String) thirdArg;
        try {
            task.run();
        } catch (Throwable e) {
            options.getLogger().log(SentryLevel.ERROR, "Failed to execute task ".concat(taskName), e);
        }
    }

    @Override
    public final void run() {
        // Null reply used by case 19 when no preferences can be exported.
        String missing = null;
        switch (kind) {
            case 0:
                {
                    // Builds the initialize response for one app and completes the task with it.
                    // Any Exception, including the explicit null checks below, is routed to
                    // setException, so the task is completed on every Exception path.
                    appcore.AppInstance app = (appcore.AppInstance) secondArg;
                    TaskCompletionSource completion = (TaskCompletionSource) thirdArg;
                    HashMap map = CorePlugin.appSettings;
                    try {
                        app.checkNotDeleted();
                        String name = app.name;
                        app.checkNotDeleted();
                        OptionsMessage options = CorePlugin.toOptionsMessage(app.options);
                        Boolean dataCollectionEnabled = app.isDataCollectionEnabled();
                        // Tasks.await blocks this thread until the plugin constants task finishes,
                        // and it throws when called on the main thread. That failure would reach
                        // the caller through setException.
                        Map pluginConstants = (Map) com.google.android.gms.tasks.Tasks.await(FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(app));
                        InitializeResponse response = new InitializeResponse();
                        // Name and pluginConstants are mandatory in the response; a null value
                        // throws, and the catch below turns it into a failed task.
                        if (name == null) {
                            throw new IllegalStateException("Nonnull field \"name\" is null.");
                        }
                        response.name = name;
                        response.options = options;
                        response.isAutomaticDataCollectionEnabled = dataCollectionEnabled;
                        if (pluginConstants == null) {
                            throw new IllegalStateException("Nonnull field \"pluginConstants\" is null.");
                        }
                        response.pluginConstants = pluginConstants;
                        completion.setResult(response);
                    } catch (Exception e) {
                        completion.setException(e);
                    }
                    return;
                }
            case 1:
                {
                    // Evaluates the given campaign at the given trigger point; nothing is returned
                    // or completed.
                    campaigns.CampaignEvaluator evaluator = (campaigns.CampaignEvaluator) firstArg;
                    String campaignId = (String) secondArg;
                    triggers.TriggerPoint triggerPoint = (triggers.TriggerPoint) thirdArg;
                    evaluator.evaluate(campaignId, triggerPoint);
                    return;
                }
            case 2:
                {
                    // Replies with a map that holds the crashlytics collection flag only for the
                    // app named "[DEFAULT]". Any other app gets an empty map.
                    TaskCompletionSource completion = (TaskCompletionSource) thirdArg;
                    appcore.AppInstance app = (appcore.AppInstance) secondArg;
                    crashlytics.CrashlyticsBridge plugin = (crashlytics.CrashlyticsBridge) firstArg;
                    try {
                        AbstractMap map = new bridge.ResultMap();
                        // checkNotDeleted throws for a deleted app, and the catch completes the
                        // task with that exception.
                        app.checkNotDeleted();
                        if (app.name.equals("[DEFAULT]")) {
                            map.put("isCrashlyticsCollectionEnabled", crashlytics.CrashlyticsBridge.isCollectionEnabled(plugin, appcore.AppInstance.getDefault()));
                        }
                        completion.setResult(map);
                    } catch (Exception e) {
                        completion.setException(e);
                    }
                    return;
                }
            case 3:
                {
                    // Replies with the description map of the app's default remote config instance
                    // plus a "parameters" entry for all its current values.
                    appcore.AppInstance app = (appcore.AppInstance) secondArg;
                    TaskCompletionSource completion = (TaskCompletionSource) thirdArg;
                    try {
                        config.RemoteConfigInstance remoteConfig = ((config.RemoteConfigComponent) app.get(config.RemoteConfigComponent.class)).defaultInstance();
                        HashMap map = remoteconfig.RemoteConfigBridge.describe(remoteConfig);
                        // The description is copied into a new map before "parameters" is added,
                        // so the map returned by describe is not modified.
                        HashMap result = new HashMap<>(map);
                        result.put("parameters", remoteconfig.RemoteConfigBridge.parametersOf(remoteConfig.getAll()));
                        completion.setResult(result);
                    } catch (Exception e) {
                        completion.setException(e);
                    }
                    return;
                }
            case 4:
                {
                    // Converts the given map into string signals and waits for them to be applied
                    // on the remote config executor before completing with null.
                    Map map = (Map) firstArg;
                    config.RemoteConfigInstance remoteConfig = (config.RemoteConfigInstance) secondArg;
                    TaskCompletionSource completion = (TaskCompletionSource) thirdArg;
                    try {
                        settings.SignalsBuilder builder = new settings.SignalsBuilder();
                        builder.values = new HashMap<>();
                        // Each value is stored as a string or as null. Long and Integer go through
                        // Long.toString, Double through Double.toString, and any other type is
                        // skipped. Example: {"a": 3, "b": 1.5, "c": true, "d": null} becomes {"a":
                        // "3", "b": "1.5", "d": null}, and "c" is dropped.
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            Object value = entry.getValue();
                            if (value instanceof String) {
                                // Keys are cast to String, so a non-string key throws
                                // ClassCastException and fails the task.
                                String key = (String) entry.getKey();
                                String text = (String) value;
                                builder.values.put(key, text);
                                continue;
                            }
                            if (value instanceof Long) {
                                String key = (String) entry.getKey();
                                long longValue = (Long) value;
                                builder.values.put(key, Long.toString(longValue));
                                continue;
                            }
                            if (value instanceof Integer) {
                                String key = (String) entry.getKey();
                                long longValue = ((Integer) value).longValue();
                                builder.values.put(key, Long.toString(longValue));
                                continue;
                            }
                            if (value instanceof Double) {
                                String key = (String) entry.getKey();
                                double doubleValue = (Double) value;
                                builder.values.put(key, Double.toString(doubleValue));
                                continue;
                            }
                            if (value == null) {
                                String key = (String) entry.getKey();
                                builder.values.put(key, null);
                            }
                        }
                        signals.SignalSet signalSet = new signals.SignalSet(builder);
                        ExperimentFlags task = new ExperimentFlags(remoteConfig, 3, signalSet);
                        // Blocks until the submitted task has run on remoteConfig.executor. Its
                        // failure surfaces through Tasks.await and is passed to setException.
                        Tasks.await(Tasks.call(remoteConfig.executor, task));
                        completion.setResult(null);
                    } catch (Exception e) {
                        completion.setException(e);
                    }
                    return;
                }
            case 5:
                {
                    // Applies the "enabled" value from the request to the messaging instance, then
                    // replies with the resulting auto-init state.
                    Map map = (Map) secondArg;
                    TaskCompletionSource completion = (TaskCompletionSource) thirdArg;
                    try {
                        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                        Object enabled = map.get("enabled");
                        // A missing "enabled" entry throws NullPointerException, and a non-Boolean
                        // value throws ClassCastException; both complete the task with that
                        // exception.
                        Objects.requireNonNull(enabled);
                        messaging.i((Boolean) enabled);
                        AbstractMap result = new bridge.ResultMap();
                        result.put("isAutoInitEnabled", messaging.e.k());
                        completion.setResult(result);
                    } catch (Exception e) {
                        completion.setException(e);
                    }
                    return;
                }
            case 6:
                {
                    // Replaces the tracked period queue with the built list and then updates it
                    // from the player's current state.
                    QueueUpdater updater = (QueueUpdater) firstArg;
                    ImmutableList queue = ((ImmutableList.Builder) secondArg).build();
                    playeranalytics.EventCollector collector = updater.collector;
                    ServiceLogger currentPlayer = collector.player;
                    // The collector must already hold a player; otherwise this throws before any
                    // queue state changes.
                    Objects.requireNonNull(currentPlayer);
                    periods.PeriodQueue periodQueue = collector.queueTracker;
                    // The queue is stored as an immutable copy, so later changes to the builder do
                    // not affect it.
                    periodQueue.queue = ImmutableList.copyOf(queue);
                    // Only a non-empty queue updates the playing and reading ids; an empty queue
                    // keeps the previous ids. When the queue is non-empty, thirdArg must be
                    // non-null or requireNonNull throws.
                    if (!queue.isEmpty()) {
                        periodQueue.playingId = (PushPayload) queue.get(0);
                        PushPayload readingId = (PushPayload) thirdArg;
                        Objects.requireNonNull(readingId);
                        periodQueue.readingId = readingId;
                    }
                    // currentId is resolved from the player, queue, playing id and period info
                    // only when it is not yet set; an existing value is kept.
                    if ((PushPayload) periodQueue.currentId == null) {
                        periodQueue.currentId = periods.PeriodQueue.resolveCurrent(currentPlayer, (ImmutableList) periodQueue.queue, (PushPayload) periodQueue.playingId, (BitSetUtils) periodQueue.periodInfo);
                    }
                    periodQueue.update(currentPlayer.currentState());
                    return;
                }
            case 7:
                {
                    // Unwraps the listener from the callback holder and reports a session error.
                    // The Pair carries the Integer in first and the PushPayload in second, and the
                    // Exception comes from thirdArg.
                    playeranalytics.EventCollector collector = (playeranalytics.EventCollector) ((InAppCallbacks) ((media.CallbackHolder) firstArg).callbacks).listener;
                    Pair pair = (Pair) secondArg;
                    collector.onSessionError((Integer) pair.first, (PushPayload) pair.second, (Exception) thirdArg);
                    return;
                }
            case 8:
                {
                    // Forwards the error to the listener together with the entry's window index
                    // and period id.
                    drm.ResultEntry entry = (drm.ResultEntry) firstArg;
                    int windowIndex = entry.windowIndex;
                    Object listener = secondArg;
                    Exception error = (Exception) thirdArg;
                    ((drm.ErrorListener) listener).onError(windowIndex, entry.periodId, error);
                    return;
                }
            case 9:
                {
                    // Logs a notify message for the owner's SDK instance, then hands the
                    // self-handled data to the listener on this thread.
                    notifier.InAppListenerNotifier owner = (notifier.InAppListenerNotifier) firstArg;
                    listeners.CampaignListener listener = (listeners.CampaignListener) secondArg;
                    selfhandled.SelfHandledData data = (selfhandled.SelfHandledData) thirdArg;
                    logging.SdkLogger.log(((SdkInstance) owner.sdkInstance).logger, 0, null, null, new inapplogs.NotifyLogMessage(owner, 0), 7);
                    listener.onDataAvailable(data);
                    return;
                }
            case 10:
                {
                    // Passes the attribute map to the controller's app handler. Any Throwable is
                    // caught and logged so attribute failures never escape the runnable.
                    SdkInstance sdkInstance = (SdkInstance) firstArg;
                    Context context = (Context) secondArg;
                    LinkedHashMap attributeMap = (LinkedHashMap) thirdArg;
                    core.CoreController controller = provider.SharedStorage.getController(sdkInstance);
                    try {
                        controller.appHandler.handleAttributes(context, attributeMap);
                    } catch (Throwable e) {
                        logging.SdkLogger.log(controller.sdkInstance.logger, 1, e, null, new core.CoreLogMessage(12, controller), 4);
                    }
                    return;
                }
            case 11:
                {
                    // Resets this instance's storage and, for every compliance type except GDPR,
                    // also deletes its data. Example: a GDPR type only resets storage, while any
                    // other type also runs deleteData after the reset. A Throwable at any step is
                    // logged and stops the remaining steps.
                    app.push.PushHandler handler = (app.push.PushHandler) firstArg;
                    SdkInstance sdkInstance = handler.sdkInstance;
                    Context context = (Context) secondArg;
                    sdk.ComplianceType type = (sdk.ComplianceType) thirdArg;
                    try {
                        logging.SdkLogger.log(sdkInstance.logger, 0, null, null, new core.SdkLogMessage(handler, 0), 7);
                        provider.SharedStorage.getRepository(context, sdkInstance).resetStorage();
                        if (type != sdk.ComplianceType.GDPR) {
                            datahandler.DataHandler dataHandler = provider.SharedStorage.dataHandlerFor(context, sdkInstance);
                            logging.SdkLogger.log(dataHandler.sdkInstance.logger, 0, null, null, new datahandler.DataLogMessage(dataHandler, 12), 7);
                            dataHandler.deleteData();
                        }
                        int level = buildinfo.BuildFlags.level;
                    } catch (Throwable e) {
                        logging.SdkLogger.log(sdkInstance.logger, 1, e, null, new core.SdkLogMessage(handler, 1), 4);
                    }
                    return;
                }
            case 12:
                {
                    // Applies the given SDK status through the handler, passing false as the third
                    // argument.
                    app.push.PushHandler handler = (app.push.PushHandler) firstArg;
                    Context context = (Context) secondArg;
                    core.model.SdkStatus status = (core.model.SdkStatus) thirdArg;
                    handler.updateSdkEnabledStatus(context, status, false);
                    return;
                }
            case 13:
                {
                    // Runs the compliance check for one SDK instance and posts its result to the
                    // main thread. Locking on the manager serializes runs for that manager.
                    core.CoreController controller = (core.CoreController) firstArg;
                    Context context = (Context) secondArg;
                    bridge.ResultCallback callback = (bridge.ResultCallback) thirdArg;
                    LinkedHashMap instances = provider.SharedStorage.repositories;
                    compliance.ComplianceManager manager = provider.SharedStorage.complianceFor(controller.sdkInstance);
                    // The application context is used for every later call, so the caller's
                    // Context is not retained by the manager.
                    Context applicationContext = context.getApplicationContext();
                    synchronized (manager) {
                        try {
                            logging.SdkLogger.log(manager.sdkInstance.logger, 0, null, null, new compliance.ComplianceLogMessage(manager, 2), 7);
                            // When the SDK or its storage is disabled, only a log line is written
                            // and the callback is never invoked.
                            if (app.debuglog.ContextHelper.isSdkEnabled(applicationContext, manager.sdkInstance) && app.debuglog.ContextHelper.isStorageEnabled(applicationContext, manager.sdkInstance)) {
                                // A manager already marked running only logs; no second check
                                // starts and no result is posted for this call.
                                if (manager.running) {
                                    logging.SdkLogger.log(manager.sdkInstance.logger, 0, null, null, new compliance.ComplianceLogMessage(manager, 4), 7);
                                } else {
                                    // The running flag is set before preparation and cleared
                                    // before the result is posted, so the callback only sees
                                    // finished runs.
                                    manager.setRunning(true);
                                    manager.prepare(applicationContext);
                                    results.ComplianceResult result = manager.check(applicationContext);
                                    // On success the manager is enabled, a push token is requested
                                    // if a token handler exists, the session tracker is started
                                    // and a data sync begins, in that order. On failure only an
                                    // error is logged.
                                    if (result.success) {
                                        logging.SdkLogger.log(manager.sdkInstance.logger, 0, null, null, compliance.ComplianceLogMessage.READY, 7);
                                        manager.onEnabled(applicationContext);
                                        FcmHandler fcmHandler = PushManager.c;
                                        if (fcmHandler != null) {
                                            fcmHandler.registerForPushToken(applicationContext);
                                        }
                                        ((session.SessionTracker) provider.SharedStorage.getController(manager.sdkInstance).sessionHandler.getValue()).start(applicationContext);
                                        datahandler.DataHandler dataHandler = provider.SharedStorage.dataHandlerFor(applicationContext, manager.sdkInstance);
                                        logging.SdkLogger.log(dataHandler.sdkInstance.logger, 0, null, null, new datahandler.SyncLogMessage(dataHandler, 2), 7);
                                        dataHandler.sync(dataHandler.context, null);
                                    } else {
                                        logging.SdkLogger.log(manager.sdkInstance.logger, 1, null, null, compliance.ComplianceLogMessage.NOT_READY, 6);
                                    }
                                    manager.setRunning(false);
                                    // The callback always runs on the main thread, through the
                                    // shared main handler.
                                    threading.MainHandlerHolder.handler.post(new compliance.ResultPoster(callback, result, 0));
                                }
                            } else {
                                logging.SdkLogger.log(manager.sdkInstance.logger, 0, null, null, new compliance.ComplianceLogMessage(manager, 3), 7);
                            }
                        } catch (Throwable e) {
                            logging.SdkLogger.log(manager.sdkInstance.logger, 1, e, null, new compliance.ComplianceLogMessage(manager, 5), 4);
                            manager.setRunning(false);
                            results.ComplianceResult result = new results.ComplianceResult(app.debuglog.ContextHelper.getAccountMeta(manager.sdkInstance), false);
                            threading.MainHandlerHolder.handler.post(new compliance.ResultPoster(callback, result, 1));
                        }
                    }
                    return;
                }
            case 14:
                {
                    // Tracks an install or update for the current app version code, then stores
                    // that code under "appVersion".
                    core.CoreController controller = (core.CoreController) firstArg;
                    Context context = (Context) secondArg;
                    install.InstallStatus status = (install.InstallStatus) thirdArg;
                    app.meta.DataTrackingHandler handler = controller.appHandler;
                    SdkInstance sdkInstance = (SdkInstance) handler.sdkInstance;
                    try {
                        logging.GlobalLogger.log(sdkInstance.logger, 0, null, null, new conditions.LoggingMessageSupplier(handler, 20, status), 7);
                        // Nothing is tracked or stored unless both the SDK and its storage are
                        // enabled for this context.
                        if (app.debuglog.ContextHelper.isSdkEnabled(context, sdkInstance) && app.debuglog.ContextHelper.isStorageEnabled(context, sdkInstance)) {
                            app.core.repository.SdkRepository repo = provider.SharedStorage.getRepository(context, sdkInstance);
                            int versionCode = app.appmeta.AppInfo.of(context).versionCode;
                            int ordinal = status.ordinal();
                            // Ordinal 0 tracks an install and ordinal 1 an update; any other
                            // ordinal tracks neither. Example: ordinal 2 still reaches the write
                            // below, so only the version code is saved.
                            if (ordinal != 0) {
                                if (ordinal == 1) {
                                    handler.trackUpdate(context, repo, versionCode);
                                }
                            } else {
                                handler.trackInstall(context, repo, versionCode);
                            }
                            // The version code is written after tracking, whichever branch ran.
                            repo.storage.storageProvider.preferences.putInt(versionCode, "appVersion");
                        } else {
                            logging.GlobalLogger.log(sdkInstance.logger, 0, null, null, new app.tracking.DataTrackingLambda(handler, 4), 7);
                        }
                    } catch (Throwable e) {
                        logging.GlobalLogger.log(sdkInstance.logger, 1, e, null, new app.tracking.DataTrackingLambda(handler, 5), 4);
                    }
                    return;
                }
            case 15:
                {
                    // Processes the login bundle. On success it completes with the bundle; on an
                    // SdkException it completes with a null bundle and the exception.
                    login.NativeLoginHandler handler = (login.NativeLoginHandler) firstArg;
                    LoginRequest request = (LoginRequest) secondArg;
                    Bundle bundle = (Bundle) thirdArg;
                    try {
                        handler.processBundle(request, bundle);
                        handler.complete(request, bundle, null);
                    } catch (graph.SdkException e) {
                        handler.complete(request, null, e);
                    }
                    return;
                }
            case 16:
                {
                    // Processes the login bundle and reports success. An EventRequest error is
                    // reported with its type, message and numeric code as a string; any other
                    // SdkException is reported with only its message.
                    WebLoginHandler handler = (WebLoginHandler) firstArg;
                    LoginRequest request = (LoginRequest) secondArg;
                    Bundle bundle = (Bundle) thirdArg;
                    try {
                        handler.processBundle(request, bundle);
                        handler.onSuccess(request, bundle);
                    } catch (EventRequest e) {
                        graph.RequestError error = e.error;
                        handler.onError(request, error.errorType, error.errorMessage(), String.valueOf(error.errorCode));
                    } catch (graph.SdkException e) {
                        handler.onError(request, null, e.getMessage(), null);
                    }
                    return;
                }
            case 17:
                {
                    // Forwards the load event to the listener with the dispatcher's window index
                    // and period id.
                    EventDispatcher dispatcher = (EventDispatcher) firstArg;
                    int windowIndex = dispatcher.windowIndex;
                    Object listener = secondArg;
                    mediasource.LoadEvent event = (mediasource.LoadEvent) thirdArg;
                    ((mediasource.SourceEventListener) listener).onLoadEvent(windowIndex, (PushPayload) dispatcher.periodId, event);
                    return;
                }
            case 18:
                {
                    // Hands the intent to the handler. The finally block completes the task with
                    // null even when handling throws, and that exception still propagates
                    // afterwards.
                    Intent intent = (Intent) secondArg;
                    TaskCompletionSource completion = (TaskCompletionSource) thirdArg;
                    receiver.IntentHandler handler = (receiver.IntentHandler) firstArg;
                    try {
                        handler.handle(intent);
                    } finally {
                        completion.setResult(null);
                    }
                    return;
                }
            case 19:
                {
                    // Replies to the bridge callback with the stored preferences of the instance
                    // named in the payload, as a JSON string.
                    bridge.ResultCallback callback = (bridge.ResultCallback) firstArg;
                    Context context = (Context) secondArg;
                    kotlinx.serialization.json.JsonElement payload = (kotlinx.serialization.json.JsonElement) thirdArg;
                    try {
                        logging.GlobalLogger.log(plugin.base.PluginBaseHolder.getInfo(), 0, null, null, new pluginbridge.PayloadLogMessage(payload, 1), 7);
                        // The payload is decoded to read the instance id from its meta. A decoding
                        // failure lands in the catch below.
                        SdkInstance sdkInstance = sdk.SdkInstanceManager.getInstance(((payloads.InstancePayload) kotlinx.serialization.json.Json.Default.decodeFromJsonElement(payloads.InstancePayload.Companion.serializer(), payload)).meta.instanceId);
                        Map map;
                        // An unknown instance id gives a null map, and the reply is then the null
                        // value held in missing.
                        if (sdkInstance != null) {
                            map = provider.SharedStorage.getRepository(context, sdkInstance).storage.storageProvider.preferences.getAll();
                        } else {
                            map = null;
                        }
                        String output = map != null ? new JSONObject(map).toString() : missing;
                        callback.result.success(output);
                    } catch (Throwable e) {
                        // Failures are logged and then answered with a null value, as for a
                        // missing instance, so the caller always gets a reply.
                        logging.GlobalLogger.log(plugin.base.PluginBaseHolder.getInfo(), 1, e, null, pluginbridge.BridgeLogMessage.EXPORT_FAILED, 4);
                        callback.result.success(missing);
                    }
                    return;
                }
            case 20:
                {
                    // Ends the transition on the view in secondArg, then notifies through the
                    // effect in thirdArg.
                    ViewGroup container = (ViewGroup) firstArg;
                    androidx.fragment.app.e_2 effect = (androidx.fragment.app.e_2) thirdArg;
                    container.endViewTransition((View) secondArg);
                    effect.c.a.c(effect);
                    return;
                }
            case 21:
                {
                    androidx.fragment.app.n_2 effect = (androidx.fragment.app.n_2) thirdArg;
                    androidx.fragment.app.Fragment inFragment = ((D0_2) firstArg).c;
                    androidx.fragment.app.Fragment outFragment = ((D0_2) secondArg).c;
                    w0_2 impl = r0_2.a;
                    if (effect.o) {
                        outFragment.getEnterTransitionCallback();
                    } else {
                        inFragment.getEnterTransitionCallback();
                    }
                    return;
                }
            case 22:
                logPersonalization();
                return;
            case 23:
                {
                    app.sync.log.ReportsHandler tracker = (app.sync.log.ReportsHandler) firstArg;
                    Context context = (Context) secondArg;
                    // The authorization flag is read when the task runs, not when it is created,
                    // so the sync uses the global value at run time.
                    boolean enabled = FeatureFlags.authorizationEnabled;
                    tracker.syncData(context, (app.sync.log.SyncTriggerPoint) thirdArg, enabled);
                    return;
                }
            case 24:
                {
                    // Tracks the attribute through the attribute handler for this SDK instance.
                    SdkInstance sdkInstance = (SdkInstance) firstArg;
                    Context context = (Context) secondArg;
                    app.model.FilterOwner attribute = (app.model.FilterOwner) thirdArg;
                    provider.SharedStorage.attributeHandlerFor(sdkInstance).track(context, attribute);
                    return;
                }
            case 25:
                {
                    // Passes the push bundle to the push controller for this SDK instance.
                    SdkInstance sdkInstance = (SdkInstance) firstArg;
                    Context context = (Context) secondArg;
                    Bundle bundle = (Bundle) thirdArg;
                    app.dispatch4.PushInstanceProvider.getController(sdkInstance).handlePush(context, bundle);
                    return;
                }
            case 26:
                {
                    // Processes the campaign payload in the intent's extras, but only when push is
                    // enabled for this instance; otherwise it only logs.
                    SdkInstance sdkInstance = (SdkInstance) firstArg;
                    Context context = (Context) secondArg;
                    Intent intent = (Intent) thirdArg;
                    app.push.PushHandler handler = new app.push.PushHandler(sdkInstance, 4);
                    try {
                        if (!app.dispatch4.PushInstanceProvider.getRepository(context, sdkInstance).localRepository.isPushEnabled()) {
                            logging.GlobalLogger.log(sdkInstance.logger, 0, null, null, new DispatchLogMessage(handler, 0), 7);
                        } else {
                            Bundle extras = intent.getExtras();
                            // An intent without extras is left unchanged and nothing is processed.
                            if (extras != null) {
                                handler.processCampaignPayload(context, extras);
                                // After processing, these five keys are removed from the intent's
                                // extras.
                                intent.removeExtra("moe_template_meta");
                                intent.removeExtra("shownOffline");
                                intent.removeExtra("moe_push_source");
                                intent.removeExtra("from_appOpen");
                                intent.removeExtra("moe_cid_attr");
                            }
                        }
                    } catch (Throwable e) {
                        DispatchLogMessage message = new DispatchLogMessage(handler, 1);
                        logging.SdkLogger.log(sdkInstance.logger, 1, e, null, message, 4);
                    }
                    return;
                }
            case 27:
                captureFrame();
                return;
            case 28:
                runTask();
                return;
            // Handles every kind outside 0 to 28. A supplied span context is written under
            // "trace.json" as is.
            default:
                {
                    io.sentry.cache.g_2 observer = (io.sentry.cache.g_2) firstArg;
                    SpanContext spanContext = (SpanContext) secondArg;
                    // With no span context, a new one is built from the scope's propagation trace
                    // and span ids, with operation "default" and origin "auto", then written the
                    // same way.
                    if (spanContext == null) {
                        PropagationContext propagation = ((IScope) thirdArg).getPropagationContext();
                        SpanContext created = new SpanContext(propagation.getTraceId(), propagation.getSpanId(), "default", null, null);
                        created.setOrigin("auto");
                        observer.q(created, "trace.json");
                    } else {
                        observer.q(spanContext, "trace.json");
                    }
                    return;
                }
        }
    }

    /**
     * General constructor. Its parameter order (first, second, third, kind) differs from the order
     * the fields are declared in, so callers must follow this signature.
     */
    public TaskRunnable(Object firstArg, Object secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }
}
