/*
 * Shared base for the HTML in-app engines, holding the SDK instance, payload and device
 * measurements and running the common creation flow. createInApp logs the request and downloads
 * the payload's assets in parallel when there are any. It calls the subclass's createView only
 * when no download is needed or every download succeeded. The created view is kept in
 * containerView, which BackKeyListener later reads to dismiss it.
 */
package inapp.view;

import inapp.InterceptorRequest;
import sdk.SdkInstance;
import core.ViewDimensions;
import inapp.InAppAssetTask;
import inapp.InAppVisibleCampaignLog;
import engine.BaseViewEngine;
import kotlin.jvm.internal.Intrinsics;
import logging.GlobalLogger;
import trigger.campaign.StringLogMessage;
import model.AssetsData;
import models.CampaignData;
import model.InAppPayload;
import model.ViewCreationMeta;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class HtmlViewEngine extends BaseViewEngine {
    /**
     * Assigned by createInApp from createView. It is not assigned when an asset download fails.
     */
    public View containerView;
    public final ViewDimensions deviceDimensions;
    public final String logTag;
    public final InAppPayload payload;
    public final SdkInstance sdkInstance;
    public final int statusBarHeight;

    public HtmlViewEngine(Context context, SdkInstance sdkInstance, InAppPayload inAppPayload, ViewCreationMeta viewCreationMeta) {
        super(context, inAppPayload, viewCreationMeta);
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        Intrinsics.checkNotNullParameter(inAppPayload, "payload");
        this.sdkInstance = sdkInstance;
        this.payload = inAppPayload;
        this.logTag = "InApp_8.8.1_HtmlViewEngine";
        // Read once from the metadata at construction.
        this.statusBarHeight = viewCreationMeta.statusBarHeight;
        this.deviceDimensions = viewCreationMeta.deviceDimensions;
    }

    public final View createInApp() {
        SdkInstance sdkInstance = this.sdkInstance;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new ViewEngineLogger(this, 0), 7);
        ViewEngineLogger dimensionsLog = new ViewEngineLogger(this, 1);
        GlobalLogger.log(sdkInstance.logger, 0, null, null, dimensionsLog, 7);
        InAppPayload payload = this.payload;
        AssetsData assetsData = payload.assets;
        // Three paths: no assets object, or an empty asset map, creates the view at once, with the
        // empty map also logging. Otherwise creation waits on the downloads.
        if (assetsData != null) {
            HashMap assetUrls = assetsData.assetUrls;
            if (assetUrls.isEmpty()) {
                ViewEngineLogger noAssetsLog = new ViewEngineLogger(this, 2);
                GlobalLogger.log(sdkInstance.logger, 1, null, null, noAssetsLog, 6);
                this.containerView = createView();
            } else {
                InterceptorRequest interceptorRequest = new InterceptorRequest((Context) this.context, sdkInstance);
                String campaignId = payload.campaignId;
                Intrinsics.checkNotNullParameter(campaignId, "campaignId");
                StringLogMessage downloadLog = new StringLogMessage(5, interceptorRequest, campaignId);
                GlobalLogger.log(sdkInstance.logger, 0, null, null, downloadLog, 7);
                // Number of assets downloaded successfully, updated by the download tasks.
                int[] downloadedCount = {0};
                ExecutorService executorService = null;
                try {
                    // The latch starts at the asset count, and each download task receives it
                    // together with the shared counter. await returns once the latch has been
                    // counted down to zero.
                    CountDownLatch countDownLatch = new CountDownLatch(assetUrls.size());
                    // Pool size is the larger of the asset count and 5: 3 assets give 5 threads,
                    // and 8 assets give 8.
                    executorService = Executors.newFixedThreadPool(Math.max(assetUrls.size(), 5));
                    for (Map.Entry entry : (Set<Map.Entry>) assetUrls.entrySet()) {
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        executorService.submit(new InAppAssetTask(interceptorRequest, campaignId, key, value, downloadedCount, countDownLatch));
                    }
                    countDownLatch.await();
                } catch (Throwable th) {
                    InAppVisibleCampaignLog failureLog = new InAppVisibleCampaignLog(4, interceptorRequest);
                    GlobalLogger.log(sdkInstance.logger, 1, th, null, failureLog, 4);
                } finally {
                    if (executorService != null) {
                        // Shutting down in finally releases the pool's threads whether or not the
                        // wait succeeded. Tasks already running are allowed to finish.
                        executorService.shutdown();
                    }
                }
                // Any shortfall blocks creation. With 3 assets and 2 downloaded, 2 differs from 3,
                // so the download failure event is tracked and containerView is left as it was.
                if (downloadedCount[0] != assetUrls.size()) {
                    BaseViewEngine.trackEvent((CampaignData) this.campaignData, "IMP_FILE_DWNLD_FLR", sdkInstance);
                    ViewEngineLogger downloadFailedLog = new ViewEngineLogger(this, 3);
                    GlobalLogger.log(sdkInstance.logger, 1, null, null, downloadFailedLog, 6);
                } else {
                    this.containerView = createView();
                }
            }
        } else {
            this.containerView = createView();
        }
        // This is null when downloads failed and no view had been created before.
        return this.containerView;
    }

    public abstract RelativeLayout createView();
}
