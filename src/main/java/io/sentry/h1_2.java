package io.sentry;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import app.inapp4.AutoDismissRunnableLog;
import app.inapp4.InAppUtils;
import app.inapp4.MessageLog;
import app.inapp4.NudgeSlotTracker;
import app.inapp4.SdkRegistry;
import app.inapp4.ViewHandlerCacheLog;
import app.inapp4.ViewHandlerFailureLog;
import app.inapp4.ViewHandlerLog;
import app.payload.DisplayInfo;
import app.payload.PayloadMapper;
import app.session.CampaignLifecycleState;
import campaign.model.InAppCampaign;
import campaigns.InlineCampaign;
import campaigns.NudgeCampaign;
import controller.ActivityTracker;
import inapp.InAppAssetTask;
import inapp.InAppGlobalCache;
import inapp.view.HtmlInAppViewEngine;
import inapp.view.HtmlNudgeViewEngine;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import logging.GlobalLogger;
import model.InAppPayload;
import model.NudgePayload;
import model.ViewCreationMeta;
import models.CampaignData;
import nudge.CachedNudge;
import nudge.NudgePosition;
import sdk.SdkInstance;
import threading.MainHandlerHolder;

/**
 * Merged class. Kind 19 is the in-app view handler of one instance: it builds the view of a
 * campaign, adds it to the activity in front, dismisses it after its interval and removes it.
 * E holds the instance; F maps an activity's class name to the auto-dismiss tasks posted for it.
 * Kind 2 is a device attribute and kind 3 the traffic-source reader of a push payload. Kind 5 is a
 * subtitle parser (ProfileHelper.createParser).
 */
public final class h1_2 implements subtitle.SubtitleParser {
    public final int kind;
    public Object E;
    public Object F;

    public h1_2(SdkInstance sdkInstance, int kind) {
        this.kind = kind;
        this.E = sdkInstance;
        this.F = new ConcurrentHashMap();
    }

    /**
     * Kind 6 (library role), the register-listener method of a Play-services location registration
     * (plugin/devicecheck/DeviceCheckPlugin.java): E the registration methods, F the listener holder.
     */
    public h1_2(D0.q_2 methods, J4.k_2 holder, int methodKey) {
        this.kind = 6;
        this.E = methods;
        this.F = holder;
    }

    /** Kind 2, a device attribute as the core storage keeps it: E the name, F the value (Strings). */
    public h1_2(String name, String value) {
        this.kind = 2;
        this.E = name;
        this.F = value;
    }

    /** Kind 5, the WebVTT subtitle parser (media3): E its flags byte. */
    public h1_2(int kind, byte flags) {
        this.kind = kind;
        this.E = flags;
    }

    /** Kind 3, the traffic-source reader of a push payload: E the payload (Bundle), F the instance. */
    public h1_2(android.os.Bundle payload, SdkInstance sdkInstance) {
        this.kind = 3;
        this.E = payload;
        this.F = sdkInstance;
    }

    /**
     * Kind 3: the traffic source of the push, from the utm parameters of its web url (gcm_webUrl)
     * or else from the payload's keys; null when neither carries one.
     */
    public model.TrafficSource J() {
        android.os.Bundle payload = (android.os.Bundle) E;
        source.SourceExtractor extractor = new source.SourceExtractor((SdkInstance) F, 2);
        String webUrl = payload.getString("gcm_webUrl");
        if (webUrl != null && !webUrl.trim().isEmpty()) {
            model.TrafficSource fromUrl = extractor.fromUri(android.net.Uri.parse(webUrl));
            if (!utils.TrafficSourceUtils.isEmpty(fromUrl)) {
                return fromUrl;
            }
        }
        model.TrafficSource fromPayload = extractor.fromBundle(payload);
        return utils.TrafficSourceUtils.isEmpty(fromPayload) ? null : fromPayload;
    }

    @Override
    public String toString() {
        return kind == 2 ? "DeviceAttribute(name=" + E + ", value=" + F + ')' : super.toString();
    }

    private SdkInstance sdk() {
        return (SdkInstance) E;
    }

    /** Shows the campaign on the activity in front now (also a delayed one when it is due). */
    public void show(Context context, InAppCampaign campaign, CampaignData payload) {
        GlobalLogger.log(sdk().logger, 0, null, null, new ViewHandlerLog(this, payload, 9), 7);
        showNow(campaign, payload);
    }

    /** Shows the campaign now, or after its display delay (seconds) when it has one. */
    public void buildAndShowInApp(Context context, InAppCampaign campaign, CampaignData payload) {
        if (campaign != null && campaign.campaignMeta.displayControl.delay > 0) {
            SdkRegistry.getController(sdk()).scheduleCampaign(context, campaign, payload, null);
            return;
        }
        showNow(campaign, payload);
    }

    private void showNow(InAppCampaign campaign, CampaignData payload) {
        SdkInstance sdkInstance = sdk();
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new ViewHandlerLog(this, payload, 4), 7);
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity == null) {
            GlobalLogger.log(sdkInstance.logger, 1, null, null, new ViewHandlerFailureLog(this, 1), 6);
            return;
        }
        View view = buildInApp(activity, payload);
        if (view == null) {
            if (campaign != null) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new MessageLog(this, 0, campaign), 7);
            }
            return;
        }
        activity.runOnUiThread(() -> addInAppToViewHierarchy(activity, view, payload));
    }

    /** Shows a shown in-app again, for the activity's new orientation. */
    public void reRender(Activity activity, CachedNudge meta) {
        View view = buildInApp(activity, meta.campaign);
        if (view != null) {
            activity.runOnUiThread(() -> addInAppToViewHierarchy(activity, view, meta.campaign));
        }
    }

    /** Builds the HTML in-app or nudge view; other payloads are not built here (null). */
    private View buildInApp(Activity activity, CampaignData payload) {
        SdkInstance sdkInstance = sdk();
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new ViewHandlerLog(this, payload, 5), 7);
            DisplayInfo display = InAppUtils.getDisplayInfo(activity);
            ViewCreationMeta meta = new ViewCreationMeta(display.screenSize, display.statusBarHeight, display.navigationBarHeight);
            if (payload instanceof NudgePayload) {
                return new HtmlNudgeViewEngine(activity, sdkInstance, (NudgePayload) payload, meta).createInApp();
            }
            if (payload instanceof InAppPayload) {
                return new HtmlInAppViewEngine(activity, sdkInstance, (InAppPayload) payload, meta).createInApp();
            }
            GlobalLogger.log(sdkInstance.logger, 1, null, null, new ViewHandlerFailureLog(this, 0), 6);
            return null;
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new ViewHandlerFailureLog(this, 3), 4);
            return null;
        }
    }

    /** On the main thread: adds the view unless the slot is taken, then records the show. */
    private void addInAppToViewHierarchy(Activity activity, View view, CampaignData payload) {
        SdkInstance sdkInstance = sdk();
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new ViewHandlerLog(this, payload, 0), 7);
            String screen = activity.getClass().getName();
            if (payload instanceof NudgePayload) {
                NudgePosition position = ((NudgePayload) payload).position;
                if (NudgeSlotTracker.isMaxNudgesShown(screen)) {
                    GlobalLogger.log(sdkInstance.logger, 0, null, null, new ViewHandlerLog(this, payload, 2), 7);
                    return;
                }
                if (NudgeSlotTracker.isPositionOccupied(position, screen)) {
                    GlobalLogger.log(sdkInstance.logger, 0, null, null, new ViewHandlerLog(this, payload, 1), 7);
                    return;
                }
                NudgeSlotTracker.addUserPosition(position, screen);
                Set ids = (Set) SdkRegistry.getStateHolder(sdkInstance).nudgeMap.computeIfAbsent(screen, key -> new LinkedHashSet());
                ids.add(payload.campaignId);
            } else if (InAppGlobalCache.lastShownNudge != null) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new ViewHandlerLog(this, payload, 1), 7);
                return;
            }
            FrameLayout root = (FrameLayout) activity.getWindow().getDecorView().getRootView();
            root.addView(view);
            autoDismissInAppIfRequired(root, view, payload, activity);
            SdkRegistry.getController(sdkInstance).showInAppMessage(activity, payload);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new ViewHandlerFailureLog(this, 2), 4);
        }
    }

    private void autoDismissInAppIfRequired(FrameLayout root, View view, CampaignData payload, Activity activity) {
        if (payload.dismissInterval <= 0) {
            return;
        }
        GlobalLogger.log(sdk().logger, 0, null, null, new ViewHandlerLog(this, payload, 3), 7);
        InAppAssetTask task = new InAppAssetTask(root, view, this, payload, activity, payload.campaignId);
        Set tasks = (Set) ((Map) F).computeIfAbsent(activity.getClass().getName(), key -> ConcurrentHashMap.newKeySet());
        tasks.add(task);
        GlobalLogger.log(sdk().logger, 0, null, null, new ViewHandlerCacheLog(this, activity, 0), 7);
        MainHandlerHolder.handler.postDelayed(task, payload.dismissInterval * 1000L);
    }

    /** Removes the view of a dismissed in-app from its parent and from the shown-in-app caches. */
    public void S(CachedNudge meta, Context context, View view) {
        GlobalLogger.log(sdk().logger, 0, null, null, new ViewHandlerFailureLog(this, 15), 7);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        CachedNudge general = InAppGlobalCache.lastShownNudge;
        if (general != null && general.id.equals(meta.id)) {
            InAppGlobalCache.lastShownNudge = null;
        }
        for (Object campaigns : InAppGlobalCache.campaignsByKey.values()) {
            ((List) campaigns).removeIf(item -> ((CachedNudge) item).id.equals(meta.id));
        }
    }

    /** Dismiss bookkeeping: frees the nudge's position, forgets the visible id, tells listeners. */
    public void M(CachedNudge meta, String campaignId, Context context) {
        SdkInstance sdkInstance = sdk();
        if (meta instanceof NudgeCampaign || meta instanceof InlineCampaign) {
            InAppUtils.removeCampaignMeta(sdkInstance, meta, ActivityTracker.getCurrentActivityName());
        } else {
            SdkRegistry.getStateHolder(sdkInstance).visibleCampaignIds.remove(campaignId);
        }
        SdkRegistry.getController(sdkInstance).dispatchCampaignEvent(meta, CampaignLifecycleState.DISMISSED);
    }

    /** Drops the auto-dismiss task of the campaign, so it no longer runs. */
    public void R(String campaignId, String metaId) {
        GlobalLogger.log(sdk().logger, 0, null, null, new AutoDismissRunnableLog(this, campaignId, 1), 7);
        for (Object tasks : ((Map) F).values()) {
            Iterator iterator = ((Set) tasks).iterator();
            while (iterator.hasNext()) {
                InAppAssetTask task = (InAppAssetTask) iterator.next();
                if (campaignId.equals(task.campaignId)) {
                    MainHandlerHolder.handler.removeCallbacks(task);
                    iterator.remove();
                }
            }
        }
    }

    /** Removes a shown in-app's view before it is shown again after a rotation. */
    public void dismissOnConfigurationChange(Activity activity, CachedNudge meta) {
        try {
            View view = activity.getWindow().getDecorView().findViewById(meta.viewType);
            if (view != null) {
                S(meta, activity, view);
            }
            if (meta instanceof NudgeCampaign) {
                NudgeSlotTracker.removeUserPosition(((NudgeCampaign) meta).position, activity.getClass().getName());
            } else if (meta instanceof InlineCampaign) {
                NudgeSlotTracker.removeUserPosition(((InlineCampaign) meta).position, activity.getClass().getName());
            }
            R(meta.id, meta.id);
        } catch (Throwable t) {
            GlobalLogger.log(sdk().logger, 1, t, null, new ViewHandlerFailureLog(this, 9), 4);
        }
    }
}
