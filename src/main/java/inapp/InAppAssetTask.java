/*
 * Runs one of two background jobs, picked by the constructor used, and keeps the inputs in untyped
 * fields that run casts back. The download job stores one in-app HTML asset under its campaign's
 * folder unless the file is already there. It adds each success to a shared one-element array and
 * then counts down a latch, so a thread waiting on the batch can compare the count with the number
 * of assets. The other job passes a still-attached custom view and its campaign meta to a view
 * handler and tracks an auto dismissal, logging any failure instead of throwing.
 */
package inapp;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import io.sentry.h1_2;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.CountDownLatch;

import files.FileStore;

import controller.CampaignViewLog;
import app.inapp4.ViewHandlerFailureLog;

import logging.GlobalLogger;

import sdk.SdkInstance;

import models.CampaignData;

import nudge.CachedNudge;

import app.payload.PayloadMapper;

import tracking.StatsTracker;

import trigger.campaign.StringLogMessage;

public final class InAppAssetTask implements Runnable {
    public final int mode;
    /**
     * arg0 to arg4 hold different types in each mode, so run's casts throw ClassCastException if a
     * field holds a value of the other mode's type.
     */
    public final Object arg0;
    public final String campaignId;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * str is the campaign id, str2 the asset's relative path, str3 its URL, iArr the counter (only
     * index 0 is used) and the latch is counted down once per task.
     */
    public InAppAssetTask(InterceptorRequest interceptorRequest, String str, String str2, String str3, int[] iArr, CountDownLatch countDownLatch) {
        this.mode = 0;
        this.arg0 = interceptorRequest;
        this.campaignId = str;
        this.arg1 = str2;
        this.arg2 = str3;
        this.arg3 = iArr;
        this.arg4 = countDownLatch;
    }

    public InAppAssetTask(FrameLayout frameLayout, View view, h1_2 h1_2, CampaignData campaignData, Context context, String str) {
        this.mode = 1;
        this.arg0 = frameLayout;
        this.arg1 = view;
        this.arg2 = h1_2;
        this.arg3 = campaignData;
        this.arg4 = context;
        this.campaignId = str;
    }

    @Override
    public final void run() {
        // mode 0 downloads one asset file, any other mode auto-dismisses a shown view
        switch (this.mode) {
            case 0:
                InterceptorRequest request = (InterceptorRequest) this.arg0;
                String campaign = this.campaignId;
                String key = (String) this.arg1;
                String value = (String) this.arg2;
                int[] success = (int[]) this.arg3;
                CountDownLatch latch = (CountDownLatch) this.arg4;
                FileStore fileManager = (FileStore) request.fileManager;
                SdkInstance sdkInstance = (SdkInstance) request.sdkInstance;
                boolean didSucceed = false;
                try {
                    // Splits the path at its last slash: "img/a.png" gives name "a.png" and folder
                    // "img/", while for "a.png" lastIndexOf returns -1, so the name is the whole
                    // path and the folder is empty.
                    String subString = key.substring(key.lastIndexOf("/") + 1);
                    String substring = key.substring(0, key.lastIndexOf("/") + 1);
                    // Only a non-empty folder is placed under the campaign: "img/" in campaign
                    // "c1" becomes "c1/html/img/".
                    if (substring.length() > 0) {
                        substring = campaign + "/html/" + substring;
                    }
                    if (fileManager.fileExists(substring, subString)) {
                        GlobalLogger.log(sdkInstance.logger, 0, null, null, new StringLogMessage(4, request, key), 7);
                        didSucceed = true;
                    } else {
                        InputStream stream = new URL(value).openStream();
                        try {
                            // A null result from saveFile counts as a failed save, and finally
                            // closes the stream even if saving throws.
                            didSucceed = fileManager.saveFile(substring, subString, stream) != null;
                            GlobalLogger.log(sdkInstance.logger, 0, null, null, new InAppLogFlagged(request, didSucceed, key, value), 7);
                        } finally {
                            stream.close();
                        }
                    }
                } catch (Throwable throwable) {
                    // Any throwable, such as a malformed URL or a network error, is logged and
                    // counted as a failure, so the latch below is still reached.
                    GlobalLogger.log(sdkInstance.logger, 1, throwable, null, new InAppVisibleCampaignLog(3, request), 4);
                    didSucceed = false;
                }
                // The tasks of one campaign run at once and share the counter.
                if (didSucceed) {
                    synchronized (success) {
                        success[0] = success[0] + 1;
                    }
                }
                // Runs after the increment, so a waiter released by the last countDown reads a
                // count that includes this task.
                latch.countDown();
                break;
            default:
                FrameLayout rootView = (FrameLayout) this.arg0;
                View customView = (View) this.arg1;
                h1_2 viewHandler = (h1_2) this.arg2;
                SdkInstance sdkInstance2 = (SdkInstance) viewHandler.E;
                CampaignData campaignData = (CampaignData) this.arg3;
                Context context = (Context) this.arg4;
                String campaignId = this.campaignId;
                try {
                    // indexOfChild returns -1 once the view is no longer attached to this root,
                    // and then nothing is passed to the handler or tracked.
                    if (rootView.indexOfChild(customView) == -1) {
                        GlobalLogger.log(sdkInstance2.logger, 0, null, null, new ViewHandlerFailureLog(viewHandler, 10), 7);
                    } else {
                        CachedNudge meta = PayloadMapper.toInAppConfigMeta(campaignData, sdkInstance2);
                        viewHandler.S(meta, context, customView);
                        Context applicationContext = context.getApplicationContext();
                        GlobalLogger.log(sdkInstance2.logger, 0, null, null, new CampaignViewLog(viewHandler, meta, 3), 7);
                        viewHandler.M(meta, campaignId, applicationContext);
                        // The dismissal is recorded with the application context and the source
                        // "auto_dismiss".
                        StatsTracker.trackDismiss(applicationContext, sdkInstance2, meta, "auto_dismiss");
                        viewHandler.R(campaignId, meta.id);
                    }
                } catch (Throwable throwable2) {
                    // Errors from mapping, the handler calls or tracking are logged here, because
                    // run cannot throw checked exceptions to its executor.
                    GlobalLogger.log(sdkInstance2.logger, 1, throwable2, null, new ViewHandlerFailureLog(viewHandler, 11), 4);
                }
                break;
        }
    }
}
