/*
 * Keeps the current user session for one SDK instance and decides when a new one starts. The
 * constructor restores the session saved under "user_session". onActivityStart derives a traffic
 * source from the opening activity and passes it to updateSessionIfRequired, while onEventTracked
 * and onAppClose refresh or expire the session as events arrive and the app leaves. Here every new
 * session goes through batchPreviousDataAndCreateNewSession, which batches and syncs stored data
 * before createAndPersistNewSession saves and announces the session. These paths share the session
 * and the appOpenProcessed flag, and they make their decisions while holding lock.
 */
package analytics.session;

import callbacks.PayloadLambda;

import utils.TrafficSourceUtils;


import app.core.Notifier;

import state.StateEvent;

import state.StateNotifier;

import state.StateEventType;

import provider.SharedStorage;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import reports.ReportsManager;

import app.sync.log.SyncTriggerPoint;

import io.sentry.android.core.x_2;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

import measurement.SdkLogger;

import sdk.SdkInstance;

import model.TrafficSource;

import session.UserSession;

import prefs.PrefsStore;

import storage.preferences.KeyValueStore;

import parser.SessionParser;

import logging.GlobalLogger;

import logging.LogInstance;

import app.debuglog.DateFormatter;

import app.debuglog.ContextHelper;

import source.SourceExtractor;

import conditions.LoggingMessageSupplier;

import properties.PropertyBag;

public final class SessionHandler {
    /**
     * Set once an activity start has been handled while the SDK and data tracking were enabled,
     * and cleared by onAppClose. While it is set, further activity starts are ignored and
     * foreground events leave the session alone.
     */
    public boolean appOpenProcessed;
    public final Context context;
    public final SdkInstance sdkInstance;
    /**
     * Guards the session decisions. Java monitors are reentrant, so methods that already hold the
     * lock can call batchPreviousDataAndCreateNewSession, which takes it again.
     */
    public final Object lock;
    /**
     * Null when no session exists: nothing was saved, the saved text was blank or could not be
     * parsed, or deleteUserSession ran.
     */
    public UserSession session;

    public SessionHandler(final Context context, final SdkInstance sdkInstance) {
        Intrinsics.checkNotNullParameter((Object)context, "context");
        Intrinsics.checkNotNullParameter((Object)sdkInstance, "sdkInstance");
        this.context = context;
        this.sdkInstance = sdkInstance;
        this.lock = new Object();
        final KeyValueStore preferences = ((PrefsStore)SharedStorage.getRepository(context, sdkInstance).storage.storageProvider).preferences;
        UserSession savedSession = null;
        // A missing key yields null, and a blank string is skipped; both cases leave the session
        // null.
        final String string = preferences.getString("user_session", (String)null);
        if (string != null) {
            try {
                if (!StringsKt.isBlank(string)) {
                    final JSONObject json = new JSONObject(string);
                    final String sessionId = json.getString("session_id");
                    Intrinsics.checkNotNullExpressionValue((Object)sessionId, "getString(...)");
                    final String startTime = json.getString("start_time");
                    Intrinsics.checkNotNullExpressionValue((Object)startTime, "getString(...)");
                    // The traffic source is read from the same JSON object as the id and the
                    // times.
                    final TrafficSource source = SessionParser.fromJson(json);
                    final long lastInteractionTime = json.getLong("last_interaction_time");
                    savedSession = new UserSession(sessionId, startTime, source, lastInteractionTime);
                }
            } catch (Exception e) {
                final LogInstance companion = GlobalLogger.defaultLogger;
                // Any parse failure, such as a missing key, is logged, and the handler starts
                // without a session instead of failing construction.
                SdkLogger.log(1, e, null, AnalyticsLogMessage.USER_SESSION_FROM_JSON_STRING, 4);
            }
        }
        this.session = savedSession;
    }

    public final void batchPreviousDataAndCreateNewSession(final Context context, final TrafficSource source) {
        synchronized (this.lock) {
            GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new SessionLogMessage(this, 0), 7);
            final ScheduledExecutorService scheduler = ReportsManager.scheduler;
            // Batching and syncing run while the old session is still the current value, before
            // createAndPersistNewSession replaces it.
            ReportsManager.batchData(context, this.sdkInstance);
            ReportsManager.syncData(context, this.sdkInstance, SyncTriggerPoint.USER_SESSION_EXPIRED);
            this.createAndPersistNewSession(context, source);
        }
    }

    public final void createAndPersistNewSession(final Context context, final TrafficSource source) {
        // One timestamp feeds both the formatted start time and the first last-interaction time,
        // so a fresh session counts as just interacted with.
        final long currentTimeMillis = System.currentTimeMillis();
        final String sessionId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue((Object)sessionId, "toString(...)");
        final Date date = new Date();
        date.setTime(currentTimeMillis);
        final String startTime = DateFormatter.format(date);
        final UserSession newSession = new UserSession(sessionId, startTime, source, currentTimeMillis);
        // Set in memory before the save, so the log message just below already shows the new
        // session.
        this.session = newSession;
        final SdkInstance instance = this.sdkInstance;
        GlobalLogger.log(instance.logger, 0, null, null, new SessionLogMessage(this, 1), 7);
        final LinkedHashMap repositories = SharedStorage.repositories;
        SharedStorage.getRepository(context, instance).saveUserSession(newSession);
        final LinkedHashMap notifiers = Notifier.controllerCache;
        final app.core.SessionLogMessage message = new app.core.SessionLogMessage(newSession);
        GlobalLogger.log(instance.logger, 0, null, null, message, 7);
        final StateNotifier notifier = Notifier.getController(instance);
        GlobalLogger.log(notifier.sdkInstance.logger, 0, null, null, new app.core.SessionLogMessage(notifier, newSession), 7);
        // The SESSION_CHANGED event carries properties that PayloadLambda fills from the new
        // session.
        final PayloadLambda fillProperties = new PayloadLambda(4, newSession);
        final PropertyBag properties = new PropertyBag();
        fillProperties.invoke(properties);
        final StateEventType eventType = StateEventType.SESSION_CHANGED;
        notifier.dispatch(new StateEvent(eventType, true, properties));
    }

    /**
     * Clears both the in-memory session and the saved copy, without taking lock.
     */
    public final void deleteUserSession() {
        final SdkInstance instance = this.sdkInstance;
        GlobalLogger.log(instance.logger, 0, null, null, new SessionLogMessage(this, 3), 7);
        this.session = null;
        final LinkedHashMap repositories = SharedStorage.repositories;
        SharedStorage.getRepository(this.context, instance).clearUserSession();
    }

    public final void onActivityStart(final x_2 activityData) {
        final SdkInstance instance = this.sdkInstance;
        GlobalLogger.log(instance.logger, 0, null, null, new LoggingMessageSupplier(this, 13, activityData), 7);
        if (this.session != null) {
            final SessionLogMessage message = new SessionLogMessage(this, 4);
            GlobalLogger.log(instance.logger, 0, null, null, message, 7);
        }
        final Context context = this.context;
        // If the SDK or data tracking is disabled, nothing happens and appOpenProcessed stays
        // unset, so a later start is processed once both are enabled.
        if (ContextHelper.isSdkEnabled(context, instance) && ContextHelper.isDataTrackingEnabled(context, instance)) {
            if (this.appOpenProcessed) {
                final SessionLogMessage message = new SessionLogMessage(this, 5);
                GlobalLogger.log(instance.logger, 0, null, null, message, 7);
                return;
            }
            try {
                GlobalLogger.log(instance.logger, 0, null, null, new SessionLogMessage(this, 14), 7);
                final SourceExtractor extractor = new SourceExtractor(instance, 2);
                // The activity data's values are cast to Uri and Bundle. If both are missing or
                // give empty sources, the session is updated with a source made of nulls and an
                // empty map.
                final Uri uri = (Uri)activityData.E;
                TrafficSource source;
                // Source from the uri first, then from the extras, else an empty source
                if (uri == null || TrafficSourceUtils.isEmpty(source = extractor.fromUri(uri))) {
                    final Bundle bundle = (Bundle)activityData.F;
                    if (bundle == null || TrafficSourceUtils.isEmpty(source = extractor.fromBundle(bundle))) {
                        source = new TrafficSource(null, null, null, null, null, null, null, MapsKt.emptyMap());
                    }
                }
                GlobalLogger.log(instance.logger, 0, null, null, new SourceLogMessage(this, source, 2), 7);
                this.updateSessionIfRequired(context, source);
            } catch (Exception e) {
                final SessionLogMessage message = new SessionLogMessage(this, 15);
                GlobalLogger.log(instance.logger, 1, e, null, message, 4);
            }
            // Set even when computing the source threw, so a failed app open is not retried until
            // onAppClose clears the flag.
            this.appOpenProcessed = true;
        }
    }

    public final void updateSessionIfRequired(final Context context, final TrafficSource newSource) {
        synchronized (this.lock) {
            GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new SourceLogMessage(this, newSource, 1), 7);
            if (this.session != null) {
                GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new SessionLogMessage(this, 8), 7);
                final UserSession current = this.session;
                final long currentTimeMillis = System.currentTimeMillis();
                // The source can only be attached to a session without one that started at most 3 seconds ago
                if (current == null || (!TrafficSourceUtils.isEmpty(current.trafficSource) || (currentTimeMillis - DateFormatter.parse(current.startTime).getTime()) / 1000 > 3L)) {
                    GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new SessionLogMessage(this, 11), 7);
                    final UserSession existing = this.session;
                    // The session has expired when lastInteractionTime plus the remote
                    // sessionTimeout, added as milliseconds, is before now. For example, a last
                    // interaction at 1,000,000 with a timeout of 1,800,000 expires once now passes
                    // 2,800,000.
                    if ((existing != null ? existing.lastInteractionTime : 0L) + this.sdkInstance.remoteConfig.analyticsConfig.sessionTimeout < System.currentTimeMillis()) {
                        GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new SessionLogMessage(this, 12), 7);
                        this.batchPreviousDataAndCreateNewSession(context, newSource);
                        return;
                    }
                    final UserSession latest = this.session;
                    TrafficSource previousSource;
                    if (latest != null) {
                        previousSource = latest.trafficSource;
                    } else {
                        previousSource = null;
                    }
                    // A new session is needed when the source went from empty to set, or when both are set and differ
                    if ((!TrafficSourceUtils.isEmpty(previousSource) || !TrafficSourceUtils.isEmpty(newSource))
                            && (TrafficSourceUtils.isEmpty(previousSource) && !TrafficSourceUtils.isEmpty(newSource) || (TrafficSourceUtils.isEmpty(previousSource) || !TrafficSourceUtils.isEmpty(newSource)) && !Intrinsics.areEqual(previousSource, newSource))) {
                        GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new SessionLogMessage(this, 13), 7);
                        this.batchPreviousDataAndCreateNewSession(context, newSource);
                    }
                    return;
                }
                GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new SessionLogMessage(this, 9), 7);
                final UserSession existing = this.session;
                if (existing != null) {
                    // The source is attached to the existing object in place; the session id and
                    // times stay as they were.
                    existing.trafficSource = newSource;
                }
                GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new SessionLogMessage(this, 10), 7);
                return;
            }
            // With no session at all, a new one is always started with the new source.
            GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new SessionLogMessage(this, 7), 7);
            this.batchPreviousDataAndCreateNewSession(context, newSource);
        }
    }

    /**
     * An event is about to be stored. Non-interactive events (N_I_E) and user attributes leave the
     * session alone. In the foreground the app open decides, except before it is processed, when a
     * new session is started (the app open then attaches its source to it). Outside the foreground
     * the event starts a new session when there is none or it expired, else it is the session's
     * last interaction.
     */
    public final void onEventTracked(final model.TrackedEvent event) {
        final SdkInstance instance = this.sdkInstance;
        try {
            GlobalLogger.log(instance.logger, 0, null, null, new app.core.EventLogMessage(event, 1), 7);
            // The MediaHelper check on the event's dataPoint decides whether the event is
            // interactive. When the check fails, the session is neither refreshed nor created.
            if (!new app.media.MediaHelper(9).isAllowedByJson(event.dataPoint)) {
                GlobalLogger.log(instance.logger, 0, null, null, new AnalyticsLogMessage(this, 5), 7);
                return;
            }
            // Exact, case-sensitive match on the event name.
            if ("EVENT_ACTION_USER_ATTRIBUTE".equals(event.name)) {
                GlobalLogger.log(instance.logger, 0, null, null, new AnalyticsLogMessage(this, 6), 7);
                return;
            }
            synchronized (this.lock) {
                if (flags.FeatureFlags.isForeground && !this.appOpenProcessed) {
                    GlobalLogger.log(instance.logger, 0, null, null, new AnalyticsLogMessage(this, 7), 7);
                    // The new session gets a null source here.
                    this.batchPreviousDataAndCreateNewSession(this.context, null);
                    return;
                }
                if (flags.FeatureFlags.isForeground) {
                    GlobalLogger.log(instance.logger, 0, null, null, new AnalyticsLogMessage(this, 8), 7);
                    return;
                }
                // Background path: the event itself refreshes or replaces the session.
                final UserSession current = this.session;
                if (current == null) {
                    GlobalLogger.log(instance.logger, 0, null, null, new AnalyticsLogMessage(this, 9), 7);
                    this.batchPreviousDataAndCreateNewSession(this.context, null);
                    return;
                }
                final long now = System.currentTimeMillis();
                if (current.lastInteractionTime + instance.remoteConfig.analyticsConfig.sessionTimeout < now) {
                    GlobalLogger.log(instance.logger, 0, null, null, new AnalyticsLogMessage(this, 10), 7);
                    this.batchPreviousDataAndCreateNewSession(this.context, null);
                    return;
                }
                // Only an unexpired session has its last interaction moved to now and saved again;
                // an expired one was replaced above instead.
                current.lastInteractionTime = now;
                SharedStorage.getRepository(this.context, instance).saveUserSession(current);
            }
        } catch (Exception e) {
            // Failures anywhere in the method, including the save, are logged and not thrown to
            // the caller.
            GlobalLogger.log(instance.logger, 1, e, null, new AnalyticsLogMessage(this, 11), 4);
        }
    }

    /**
     * The app went to the background: now is the session's last interaction, and the next app open
     * (activity start) is processed again.
     */
    public final void onAppClose() {
        try {
            synchronized (this.lock) {
                // Cleared first, so the next activity start computes its source again even when
                // there is no session.
                this.appOpenProcessed = false;
                final UserSession current = this.session;
                if (current != null) {
                    // Saving the close time means that expiry after time in the background is
                    // measured from the moment the app was left.
                    current.lastInteractionTime = System.currentTimeMillis();
                    SharedStorage.getRepository(this.context, this.sdkInstance).saveUserSession(current);
                }
            }
        } catch (Exception e) {
            // A failing save is logged, and the flag has already been cleared by then.
            GlobalLogger.log(this.sdkInstance.logger, 1, e, null, new AnalyticsLogMessage(this, 4), 4);
        }
    }
}
