/*
 * Runs one of two worker jobs, chosen by mode. Mode 0 saves the value held in timestampMillis as
 * the session timeout in Preferences and logs it. Any other mode resets analytics state. That
 * reset restarts the event tracker's timer, clears the data store, and resets stored preference
 * values, using timestampMillis as the reset time. It then rebuilds the app info, clears pending
 * uploads, posts a follow-up task, cancels the tracker's pending task and finally requests a value
 * from the config manager.
 */
package measurement;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicReference;

import storage.SessionTimer;
import timing.ElapsedTimer;

public final class SessionTask implements Runnable {
    public final int mode;
    public final long timestampMillis;
    public final MeasurementWorker owner;

    public SessionTask(MeasurementWorker owner, long timestampMillis, int mode) {
        this.mode = mode;
        this.timestampMillis = timestampMillis;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) owner.host;
                Preferences prefs = appMeasurementImpl.preferences;
                // Preferences must pass ensureInitialized before sessionTimeout is written; the
                // reset path applies the same check before each Preferences access.
                AppMeasurementImpl.ensureInitialized(prefs);
                SessionTimer sessionTimer = prefs.sessionTimeout;
                long val = timestampMillis;
                sessionTimer.set(val);
                ServiceLogger logger = appMeasurementImpl.logger;
                AppMeasurementImpl.ensureValid(logger);
                Long timeoutVal = val;
                logger.debugLog.logValue(timeoutVal, "Session timeout duration set");
                return;
            }
            default: {
                MeasurementWorker worker = owner;
                // Both checks run before any reset step.
                worker.checkThread();
                worker.checkInitialized();
                AppMeasurementImpl app = (AppMeasurementImpl) worker.host;
                ServiceLogger logger = app.logger;
                AppMeasurementImpl.ensureValid(logger);
                logger.debugLog.logMessage("Resetting analytics data (FE)");
                EventTracker tracker = app.eventTracker;
                AppMeasurementImpl.ensureActive(tracker);
                tracker.checkThread();
                ElapsedTimer timer = tracker.timer;
                ((Clearable) timer.task).clear();
                AppMeasurementImpl app1 = (AppMeasurementImpl) ((EventTracker) timer.tracker).host;
                long elapsedRealtime;
                if (app1.flagResolver.isFlagEnabled(null, ExperimentFlags.RESET_ELAPSED_TIME)) {
                    app1.clock.getClass();
                    elapsedRealtime = SystemClock.elapsedRealtime();
                    timer.startTime = elapsedRealtime;
                } else {
                    timer.startTime = 0L;
                    elapsedRealtime = 0L;
                }
                timer.lastTime = elapsedRealtime;
                app.getDataStore().clearData();
                // Collection state is read after the data store is cleared and before preferences
                // change; this one value is saved as the disabled flag and also copied to
                // worker.collectionDisabled.
                boolean notEnabled = !app.isCollectionEnabled();
                Preferences prefs = app.preferences;
                AppMeasurementImpl.ensureInitialized(prefs);
                prefs.lastResetTime.set(timestampMillis);
                AppMeasurementImpl app2 = (AppMeasurementImpl) prefs.host;
                Preferences prefs2 = app2.preferences;
                AppMeasurementImpl.ensureInitialized(prefs2);
                // storedIdentifier is read through the host's Preferences but cleared through
                // prefs, and only when it holds a non-empty value.
                if (!TextUtils.isEmpty(prefs2.storedIdentifier.getValue())) {
                    prefs.storedIdentifier.setValue(null);
                }
                prefs.pendingCount.set(0L);
                prefs.pendingDuration.set(0L);
                // The disabled flag is saved only when flag resolution is not overridden.
                if (!app2.flagResolver.isOverridden()) {
                    prefs.saveDisabledFlag(notEnabled);
                }
                prefs.storedLabel.setValue(null);
                prefs.lastTimestamp.set(0L);
                prefs.storedBundle.store(null);
                ConfigManager config = app.getConfigManager();
                config.checkThread();
                config.checkInitialized();
                // The app info is built before onReset runs and before pending uploads are
                // cleared, and that captured value is what the posted PostRunnable receives.
                AppInfo appInfo = config.buildAppInfo(false);
                config.onReset();
                ((AppMeasurementImpl) config.host).getUploadStore().clearPending();
                config.postTask(new PostRunnable(config, appInfo, 0));
                AppMeasurementImpl.ensureActive(tracker);
                tracker.pendingTask.cancel();
                worker.collectionDisabled = notEnabled;
                // A fresh AtomicReference is passed and not kept, so nothing here reads what
                // requestValue places in it.
                app.getConfigManager().requestValue(new AtomicReference());
            }
        }
    }
}
