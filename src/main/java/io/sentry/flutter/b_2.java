package io.sentry.flutter;

import android.app.Activity;
import android.content.Context;
import app.errors.ErrorReporter;
import app.inapp4.InAppController;
import app.inapp4.InAppControllerLogSupplier;
import app.inapp4.InAppUtils;
import app.inapp4.SdkRegistry;
import app.payload.CampaignPayload;
import app.session.SessionTerminationMeta;
import app.support.MultiRoleHolder;
import campaign.model.InAppCampaign;
import inapp.InAppRepository;
import inapp.InAppStateHolder;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import listeners.CampaignListener;
import logging.GlobalLogger;
import models.CampaignData;
import nudge.CachedNudge;
import nudge.NudgePosition;
import results.ResultCode;
import sdk.SdkInstance;

/**
 * Background work picked by kind. In-app kinds: 5 re-render a shown in-app after a rotation,
 * 6 end the test in-app session, 7 get one self-handled in-app, 8 show a nudge at a position,
 * 10 get several self-handled in-apps, 11 retry a nudge request once the SDK is initialised,
 * 13 tell the triggered in-app handler (second) which trigger paths (third) were given up and why (first),
 * 16 load an HTML in-app into its layout (first the engine, second the stored template, third the layout).
 * Kind 9 is the SDK's init task (first = the SDK instance, second = the init's core, third = the
 * application context): the stored remote config (and a config sync when due), optional module
 * probes, the uid migration and
 * the start-up state check.
 */
public final class b_2 implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public b_2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                SdkInstance sdkInstance = (SdkInstance) second;
                SdkRegistry.getController(sdkInstance).viewHandler.reRender((Activity) first, (CachedNudge) third);
                return;
            }
            case 6:
                endTestSession((SdkInstance) first, (Context) second, (SessionTerminationMeta) third);
                return;
            case 7:
                showSelfHandled((Context) first, (SdkInstance) second, (CampaignListener) third);
                return;
            case 8:
                showNudge((Context) first, (SdkInstance) second, (NudgePosition) third);
                return;
            case 9:
                initialise((SdkInstance) first, (Context) third);
                return;
            case 10:
                showSelfHandledCampaigns((Context) first, (InAppController) second, (ErrorReporter) third);
                return;
            case 11:
                ((InAppController) first).showNudge((Context) second, (NudgePosition) third);
                return;
            case 13:
                ((app.inapp4.InAppManager) second).onCampaignEvaluationFailed((evaluation.FilterResult) first, (java.util.Set) third);
                return;
            case 16:
                loadHtml((inapp.view.HtmlViewEngine) first, (String) second, (android.widget.RelativeLayout) third);
                return;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }

    /**
     * Kind 16, on the UI thread: a WebView filling the in-app layout shows the stored template, or
     * else the campaign's HTML; relative asset paths resolve in the campaign's html folder, where
     * the assets were downloaded.
     */
    private static void loadHtml(inapp.view.HtmlViewEngine engine, String template, android.widget.RelativeLayout layout) {
        android.webkit.WebView webView = new android.webkit.WebView(layout.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(-1, -1));
        String html = template == null || template.isEmpty() ? engine.payload.htmlPayload : template;
        java.io.File assets = new files.FileStore(layout.getContext(), engine.sdkInstance).file(engine.payload.campaignId + "/html", "");
        webView.loadDataWithBaseURL("file://" + assets.getAbsolutePath() + "/", html, "text/html", "utf-8", null);
        layout.addView(webView);
    }

    private static void initialise(SdkInstance sdkInstance, Context context) {
        core.init.InitState.status = 1;
        GlobalLogger.log(sdkInstance.logger, 3, null, null, () -> "initialise() : loading the stored remote config", 4);
        // Data cached for the other environment (test or live) goes before the stored config is read.
        moengage.richpush.util.RichPushUtils.getInAppController().setupEnvironment(context, sdkInstance);
        sdkInstance.remoteConfig = moengage.richpush.util.RichPushUtils.getInAppController().loadRemoteConfig(context, sdkInstance);
        // The server's config is fetched again (queued behind this task) once the stored one is
        // older than the sync interval it gives.
        provider.SharedStorage.getController(sdkInstance).syncConfig(context, sdkInstance.remoteConfig.syncInterval);
        // Optional modules are looked up once; a missing one is only logged.
        int rttInitStatus = app.rtt.RttHandlerLoader.rttInitStatus;
        Object cardsHandler = moengage.cards.CardUiProvider.handler.getValue();
        GlobalLogger.log(sdkInstance.logger, 4, null, null, () -> "initialise() : rtt status " + rttInitStatus + ", cards handler " + cardsHandler, 4);
        // The in-app module, when present, follows the instance's state changes (logout, user changes).
        if (modules.InAppManager.handler != null) {
            app.core.Notifier.addListener(sdkInstance, new app.inapp4.SdkStateObserver(context, sdkInstance));
        }
        app.inapp3.InAppController.ensureUid(context, sdkInstance);
        new app.push.PushHandler(sdkInstance, 1).validateSdkState(context);
        // The push modules of this app register with the core; a token is fetched while none is stored.
        push.PushBaseModule.register();
        com.moengage.core.internal.push.PushManager.c.registerForPushToken(context);
        // The in-app module's trigger evaluator loads its stored paths.
        trigger.campaign.TriggerEvaluator.onSdkStart(context, sdkInstance);
        core.init.InitState.status = 2;
    }

    private static void endTestSession(SdkInstance sdkInstance, Context context, SessionTerminationMeta meta) {
        InAppController controller = SdkRegistry.getController(sdkInstance);
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new InAppControllerLogSupplier(controller, 3), 7);
        controller.stopPolling();
        InAppStateHolder state = SdkRegistry.getCache(sdkInstance);
        // Events tracked while the session ends are cached until the next session (isDisabled).
        state.isDisabled = true;
        try {
            // The events of the ending session are batched and sent before its data goes.
            SdkRegistry.getSyncHandler(sdkInstance).createAndSaveBatches(context);
            SdkRegistry.getSyncHandler(sdkInstance).syncData(context);
            SdkRegistry.getRepository(context, sdkInstance).localRepository.clearNortaVanSession();
            state.nudgeCache = null;
        } finally {
            state.isDisabled = false;
        }
        controller.setInBackground(false);
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new InAppControllerLogSupplier(controller, 4), 7);
        controller.onSessionUpdated(context, meta);
    }

    private static void showSelfHandled(Context context, SdkInstance sdkInstance, CampaignListener listener) {
        MultiRoleHolder builder = new MultiRoleHolder(context, sdkInstance);
        InAppCampaign campaign = builder.selectCampaign((List) SdkRegistry.getCache(sdkInstance).selfHandledCampaigns);
        CampaignData payload = campaign == null ? null : builder.fetchCampaignPayload(campaign, null);
        InAppUtils.processSelfHandledPayload(sdkInstance, payload instanceof CampaignPayload ? (CampaignPayload) payload : null, campaign, listener);
    }

    private static void showNudge(Context context, SdkInstance sdkInstance, NudgePosition position) {
        List atPosition = new ArrayList();
        for (Object item : (List) SdkRegistry.getCache(sdkInstance).nudgeCampaigns) {
            NudgePosition campaignPosition = ((InAppCampaign) item).campaignMeta.position;
            if (position == NudgePosition.ANY || campaignPosition == position || campaignPosition == NudgePosition.ANY) {
                atPosition.add(item);
            }
        }
        MultiRoleHolder builder = new MultiRoleHolder(context, sdkInstance);
        InAppCampaign campaign = builder.selectCampaign(atPosition);
        if (campaign == null) {
            return;
        }
        CampaignData payload = builder.fetchCampaignPayload(campaign, null);
        if (payload != null) {
            SdkRegistry.getController(sdkInstance).viewHandler.buildAndShowInApp(context, campaign, payload);
        }
    }

    private static void showSelfHandledCampaigns(Context context, InAppController controller, ErrorReporter reporter) {
        SdkInstance sdkInstance = controller.sdkInstance;
        try {
            if (!InAppUtils.isInAppEnabled(context, sdkInstance)) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new InAppControllerLogSupplier(controller, 10), 7);
                InAppUtils.processNudgePayload(sdkInstance, ResultCode.DROPPED, null, reporter);
                return;
            }
            if (controller.displayGate.a && !controller.displayGate.b) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new InAppControllerLogSupplier(controller, 11), 7);
                InAppUtils.processNudgePayload(sdkInstance, ResultCode.DROPPED, null, reporter);
                return;
            }
            InAppStateHolder cache = SdkRegistry.getCache(sdkInstance);
            if (!controller.displayGate.a) {
                // Parked until the meta sync ends; a reporter parked earlier is answered first.
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new InAppControllerLogSupplier(controller, 12), 7);
                ErrorReporter previous = (ErrorReporter) cache.currentActivityRef.get();
                if (previous != null) {
                    InAppUtils.processNudgePayload(sdkInstance, ResultCode.DROPPED, null, previous);
                }
                cache.currentActivityRef = new WeakReference(reporter);
                controller.pendingNudgeShow = true;
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new InAppControllerLogSupplier(controller, 13), 7);
                return;
            }
            MultiRoleHolder builder = new MultiRoleHolder(context, sdkInstance);
            List campaigns = builder.selectCampaigns((List) cache.selfHandledCampaigns);
            InAppRepository repository = SdkRegistry.getRepository(context, sdkInstance);
            List payloads = campaigns.isEmpty() ? new ArrayList() : repository.fetchCampaignsPayload(campaigns);
            InAppUtils.onSelfHandledCampaignsAvailable(sdkInstance, payloads, campaigns, reporter);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new InAppControllerLogSupplier(controller, 14), 4);
            InAppUtils.processNudgePayload(sdkInstance, ResultCode.DROPPED, null, reporter);
        }
    }
}
