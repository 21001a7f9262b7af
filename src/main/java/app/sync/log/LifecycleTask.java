/*
 * Runs one of seven SDK jobs, chosen by the kind given at construction. The jobs are: reports
 * batching and sync, scheduling a background sync, in-app asset cleanup with app-open handling,
 * showing an in-app at once, choosing and showing a campaign, data sync, and config sync. Each job
 * uses only the context and SDK instance stored by the constructor, so a task can be built now and
 * run later. The three in-app kinds catch and log every Throwable themselves. The other kinds have
 * no handler of their own here.
 */
package app.sync.log;

import models.CampaignData;
import inappmodel.LifecycleEvent;
import app.inapp.InAppAssetCleaner;
import app.inapp4.CampaignFoundLogSupplier;
import app.inappcore.InAppComponents;
import app.inapp4.InAppController;
import app.inappcore.InAppLog;
import app.inappcore.InAppTaskLog;
import app.inapp4.InAppUtils;
import app.inapp4.SdkRegistry;
import app.debuglog.ContextHelper;
import app.support.MultiRoleHolder;
import campaign.model.InAppCampaign;
import inapp.InAppRepository;
import storagelogs.LogMessageProvider;
import provider.SharedStorage;
import logging.GlobalLogger;
import sdk.SdkInstance;
import prefs.PrefsStore;

import android.content.Context;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class LifecycleTask implements Runnable {
    public final int kind;
    public final Context context;
    public final SdkInstance sdkInstance;

    /**
     * The two constructors take the same values in opposite order and set identical state, so
     * either one may be used.
     */
    public LifecycleTask(Context context, SdkInstance sdkInstance, int i) {
        this.kind = i;
        this.context = context;
        this.sdkInstance = sdkInstance;
    }

    public LifecycleTask(SdkInstance sdkInstance, Context context, int i) {
        this.kind = i;
        this.sdkInstance = sdkInstance;
        this.context = context;
    }

    public final void run() {
        int i = this.kind;
        SdkInstance sdkInstance = this.sdkInstance;
        Context context = this.context;
        switch (i) {
            case 0:
                // Kind 0 batches pending data and then hands off a sync tagged as the periodic
                // foreground flush.
                SharedStorage.getReportsHandler(sdkInstance).batchAndSyncInteractionData(context, SyncTriggerPoint.APP_FOREGROUND_PERIODIC_FLUSH);
                return;
            case 1:
                ScheduledExecutorService scheduledExecutorService = SyncScheduler.scheduler;
                // The scheduler gets the application context rather than the given one, so the
                // scheduled work holds no reference to a context that may be shorter-lived.
                Context applicationContext = context.getApplicationContext();
                SyncScheduler.scheduleSync(applicationContext, sdkInstance, SyncTriggerPoint.APP_BACKGROUND);
                return;
            case 2:
                InAppAssetCleaner inAppAssetCleaner = new InAppAssetCleaner(context, sdkInstance);
                InAppRepository inAppManager = (InAppRepository) inAppAssetCleaner.repository;
                try {
                    GlobalLogger.log(sdkInstance.logger, 0, null, null, new LogMessageProvider(6, inAppAssetCleaner), 7);
                    long currentTime = ContextHelper.currentSeconds();
                    // Cleanup is throttled. Assets are deleted only when more than 900 seconds, as
                    // counted by currentSeconds(), have passed since the stored time. Example:
                    // stored 1000 and now 1901 deletes, while now 1900 skips. A missing key reads
                    // as 0, so the first run deletes.
                    if (((PrefsStore) inAppManager.localRepository.preferences).preferences.getLong("inapp_html_assets_delete_time", 0L) + 900L < currentTime) {
                        // The new time is saved only after deletion returns. If deleteHtmlAssets()
                        // throws, the time stays old, the catch logs the error and the app-open
                        // calls below are skipped, so the next run tries again.
                        inAppAssetCleaner.deleteHtmlAssets();
                        ((PrefsStore) inAppManager.localRepository.preferences).preferences.putLong(currentTime, "inapp_html_assets_delete_time");
                    }
                    // onAppOpen runs before the APP_OPEN lifecycle event is delivered. Both go to
                    // the in-app handler looked up from the registry.
                    SdkRegistry.getInAppHandler(sdkInstance).onAppOpen(context);
                    SdkRegistry.getInAppHandler(sdkInstance).onLifecycleEvent(context, LifecycleEvent.APP_OPEN, null);
                    return;
                } catch (Throwable error) {
                    GlobalLogger.log(sdkInstance.logger, 1, error, null, new LogMessageProvider(7, inAppAssetCleaner), 4);
                    return;
                }
            case 3:
                // Kind 3 uses the controller's own SDK instance for the repository lookup, the
                // enabled check and error logging, not this task's field.
                InAppController controller = SdkRegistry.getController(sdkInstance);
                SdkInstance controllerSdkInstance = controller.sdkInstance;
                try {
                    InAppRepository manager = SdkRegistry.getInAppRepository(context, controllerSdkInstance);
                    if (InAppUtils.isInAppEnabled(context, controllerSdkInstance)) {
                        // The in-app is shown with the IMMEDIATE display type before the
                        // repository data is cleared. When in-app is disabled, neither step
                        // happens.
                        controller.showInAppWithCallback(context, payload.DisplayType.IMMEDIATE, null);
                        manager.clearData();
                        return;
                    }
                    return;
                } catch (Throwable error) {
                    GlobalLogger.log(controllerSdkInstance.logger, 1, error, null, new InAppLog(8, controller), 4);
                    return;
                }
            case 4:
                MultiRoleHolder multiRoleHolder = new MultiRoleHolder(context, sdkInstance);
                try {
                    GlobalLogger.log(sdkInstance.logger, 0, null, null, new InAppTaskLog(10, multiRoleHolder), 7);
                    // Nothing is shown unless in-app is enabled. State is updated before a
                    // campaign is chosen from the general campaigns. A missing campaign or payload
                    // is logged and ends the task.
                    if (InAppUtils.isInAppEnabled(context, sdkInstance)) {
                        InAppUtils.refreshInApps(context, sdkInstance);
                        // The selector is offered only the general campaigns held in the
                        // registry's campaign cache, and only after refreshInApps above has run.
                        InAppCampaign campaign = multiRoleHolder.selectCampaign((List) SdkRegistry.getCampaignCache(sdkInstance).generalCampaigns);
                        if (campaign == null) {
                            GlobalLogger.log(sdkInstance.logger, 1, null, null, new InAppTaskLog(14, multiRoleHolder), 6);
                            return;
                        }
                        GlobalLogger.log(sdkInstance.logger, 0, null, null, new CampaignFoundLogSupplier(multiRoleHolder, campaign, 3), 7);
                        CampaignData fetchCampaignPayload = multiRoleHolder.fetchCampaignPayload(campaign, null);
                        if (fetchCampaignPayload == null) {
                            GlobalLogger.log(sdkInstance.logger, 1, null, null, new InAppTaskLog(13, multiRoleHolder), 6);
                            return;
                        }
                        // Self-handled campaigns go to the in-app handler's showCampaign with the
                        // fetched payload. All others are built and shown by the view handler held
                        // in the holder's third slot.
                        if (InAppUtils.isSelfHandledCampaign(campaign)) {
                            GlobalLogger.log(sdkInstance.logger, 0, null, null, new InAppTaskLog(11, multiRoleHolder), 7);
                            SdkRegistry.getInAppHandler(sdkInstance).showCampaign(context, campaign, fetchCampaignPayload, null);
                            return;
                        } else {
                            ((InAppComponents) multiRoleHolder.third).viewHandler.buildAndShowInApp(context, campaign, fetchCampaignPayload);
                            return;
                        }
                    }
                    return;
                } catch (Throwable error) {
                    // Any Throwable from the steps above, including one from refreshInApps or the
                    // display calls, is logged and ends the task without a retry.
                    GlobalLogger.log(sdkInstance.logger, 1, error, null, new InAppTaskLog(12, multiRoleHolder), 4);
                    return;
                }
            case 5:
                // Kind 5 runs the sync handler's batchAndSyncData. Any kind other than 0 to 5
                // falls to the default config sync.
                SdkRegistry.getSyncHandler(sdkInstance).batchAndSyncData(context);
                return;
            default:
                SharedStorage.getConfigSyncHandler(context, sdkInstance).syncConfig();
                return;
        }
    }
}
