/*
 * Static helpers for in-app campaigns. They decide whether in-app display is enabled and whether a
 * campaign may be shown now, map screen orientations, read display and view sizes, and hand image
 * loading to tasks posted on background or main threads. They also build self-handled campaign
 * data and deliver it to app listeners, and drop a campaign from its nudge position and from
 * per-user state. Shared state lives outside the class, in the holder from
 * SdkRegistry.getStateHolder and in the static NudgeSlotTracker registry, and these methods read
 * and change it directly. Most steps are logged through GlobalLogger or SdkLogger with
 * message-supplying functions.
 */
package app.inapp4;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

import models.CampaignData;
import app.payload.CampaignPayload;
import app.payload.DisplayInfo;
import campaign.payload.CampaignDelays;
import app.payload.ImageSpec;
import app.payload.NativeCampaignPayload;
import app.sdkstate.SdkStateLog;
import app.session.Orientation;
import app.session.PayloadType;
import app.session.EvaluationStatus;
import app.inapp2.InAppCampaignHolder;
import app.errors.ErrorReporter;
import results.ResultCode;
import campaign.model.InAppCampaign;
import campaigninfo.CampaignInfo;
import collections.ArrayAsList;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.push.PushHandler;
import exceptions.ExceptionLambdaContext;
import kotlin.jvm.functions.Function0;
import helpers.ClassChecker;
import app.debuglog.ContextHelper;
import identity.UserIdentity;
import listeners.CampaignListener;
import logging.GlobalLogger;
import logging.LogInstance;
import logmessages.LogMessageBuilder;
import measurement.SdkLogger;
import nudge.CachedNudge;
import campaigns.NudgeCampaign;
import campaigns.InlineCampaign;
import account.AccountMeta;
import nortavan.NudgePositionLogMessage;
import nudge.NudgePosition;
import app.dispatch4.ActionLambda;
import app.dispatch4.PushLogMessage;
import kotlin.jvm.internal.Intrinsics;
import sdk.SdkInstance;
import core.ViewDimensions;
import selfhandled.CampaignAttributes;
import selfhandled.SelfHandledConfig;
import selfhandled.SelfHandledData;
import inapp.InAppStateHolder;
import statelog.InAppStateLog;
import kotlin.text.StringsKt;
import threading.MainHandlerHolder;
import kotlin.Pair;
import app.richpush.RichPushUtils;

/**
 * Abstract with only static members, so it is never instantiated and every call goes through the
 * class name.
 */
public abstract class InAppUtils {
    // Maps Configuration orientation values to the supported orientations.
    public static final Object orientationsByIndex;
    /**
     * Appended to ContextHelper.coreClassNames in isGlideAvailable() and checked together with
     * them in one call.
     */
    public static final String[] glideClassNames;

    static {
        // Keys 1 and 2 are Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE. Any other
        // orientation value, such as 0 for undefined, has no entry and looks up as null.
        orientationsByIndex = MapsKt.mapOf(new Pair(Integer.valueOf(1), Orientation.PORTRAIT), new Pair(Integer.valueOf(2), Orientation.LANDSCAPE));
        glideClassNames = new String[]{"com.bumptech.glide.load.MultiTransformation",
                "com.bumptech.glide.load.resource.bitmap.RoundedCorners"};
    }

    /**
     * Writes the campaign id under campaign_id and the name under campaign_name, then copies every
     * entry of the attribute map under its own key. With null attributes, only the id and name are
     * written.
     */
    public static final void addCampaignAttributes(final InAppCampaignHolder inAppCampaignHolder, final String campaignId, final String campaignName, final CampaignAttributes attributes) {
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        Intrinsics.checkNotNullParameter(campaignName, "campaignName");
        // putAttribute takes the value first and the key second.
        inAppCampaignHolder.putAttribute(campaignId, "campaign_id");
        inAppCampaignHolder.putAttribute(campaignName, "campaign_name");
        if (attributes != null) {
            Iterator iterator = attributes.attributeMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Object entry = iterator.next();
                Map.Entry entry2 = (Map.Entry) entry;
                // Keys are cast to String, so a non-String key throws ClassCastException here.
                inAppCampaignHolder.putAttribute(entry2.getValue(), (String) entry2.getKey());
            }
        }
    }

    /**
     * Gathers every input the validator needs at call time (current contexts, user id, global
     * delay config, orientation, notification permission) and runs
     * PushHandler.validateInAppCampaign. SUCCESS returns true. Any other status is logged and
     * handed to the campaign manager together with campaignData, and the method returns false; the
     * caller sees only the boolean while the manager gets the reason.
     */
    public static final boolean canShowCampaign(final Context context, final SdkInstance sdkInstance, final InAppCampaign campaign, final CampaignData campaignData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        Intrinsics.checkNotNullParameter(campaign, "campaign");
        final PushHandler payloadBuilder = new PushHandler(sdkInstance, 8);
        InAppStateHolder state = SdkRegistry.getStateHolder(sdkInstance);
        // Read from the shared state holder and passed to the validator as the set of current
        // contexts; the cast assumes the field holds a Set.
        Set campaignContexts = (Set) state.currentCampaignState;
        NudgeSlotTracker.INSTANCE.getClass();
        final String nudgeTarget = NudgeSlotTracker.getUserId();
        // A missing user id is passed as an empty string. Orientation and notification permission are read
        // from this context at call time.
        EvaluationStatus validation = payloadBuilder.validateInAppCampaign(campaign, campaignContexts, nudgeTarget == null ? "" : nudgeTarget, SdkRegistry.getDataContext(context, sdkInstance).multiRoleHolder.getGlobalDelayConfig(), getOrientation(context), ContextHelper.hasNotificationPermission(context), context);
        if (validation != EvaluationStatus.SUCCESS) {
            InAppLogMessage message = InAppLogMessage.CAMPAIGN_NOT_ELIGIBLE;
            GlobalLogger.log(sdkInstance.logger, 3, null, null, message, 6);
            SdkRegistry.getCampaignManager(sdkInstance).onValidationFailed(campaignData, validation);
            return false;
        }
        return true;
    }

    /**
     * Gives a view-type number per campaign. A native payload whose primary container has view id
     * 5 yields 20005, and any other type yields 20001. Any throwable, such as a failed cast or a
     * null container, is logged and turned into -1.
     */
    public static final int getCampaignViewType(CampaignData campaignPayload) {
        Intrinsics.checkNotNullParameter(campaignPayload, "campaignPayload");
        try {
            int i;
            // Native campaigns are offset from 20000 by their view id; all others share 20001.
            if (campaignPayload.type == PayloadType.NATIVE) {
                i = 20000 + ((NativeCampaignPayload) campaignPayload).primaryContainer.viewId;
            } else {
                i = 20001;
            }
            return i;
        } catch (Throwable th) {
            LogInstance logInstance = GlobalLogger.defaultLogger;
            // The default logger is used since no SdkInstance is passed to this method.
            SdkLogger.log(0, null, null, new DelayedTask(campaignPayload, 1), 7);
            return -1;
        }
    }

    /**
     * Returns the raw Configuration.orientation int, the key format that orientationsByIndex and
     * isOrientationSupported() expect.
     */
    public static final int getOrientation(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * Pairs the current user id, or an empty string when it is null, with the same current-context
     * set that canShowCampaign() validates against.
     */
    public static final UserIdentity getUserIdentity(final SdkInstance sdkInstance) {
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        InAppStateHolder state = SdkRegistry.getStateHolder(sdkInstance);
        Set currentCampaignState = (Set) state.currentCampaignState;
        NudgeSlotTracker.INSTANCE.getClass();
        final String nullOrEmpty = NudgeSlotTracker.getUserId();
        return new UserIdentity(nullOrEmpty == null ? "" : nullOrEmpty, currentCampaignState);
    }

    /**
     * -1 marks a campaign without expiry; any other value, including 0 or a past time, counts as
     * having one.
     */
    public static final boolean hasExpiry(InAppCampaign campaign) {
        Intrinsics.checkNotNullParameter(campaign, "campaign");
        if (campaign.campaignMeta.expiryTime != -1L) {
            return true;
        }
        return false;
    }

    /**
     * currentContexts are the active contexts and set2 the campaign's own. A campaign with no
     * contexts, null or empty, always matches; otherwise at least one shared element is needed.
     * Example: current {home} and campaign {cart, home} share home and match, while campaign
     * {cart} alone does not. Any throwable logs an error and returns false.
     */
    public static final boolean isContextMatching(final SdkInstance sdkInstance, final Set currentContexts, final Set set2) {
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        Intrinsics.checkNotNullParameter(currentContexts, "currentContexts");
        try {
            // Logs both sets before any branch, so each call is traced.
            Function0<Object> log = new PushLogMessage(currentContexts, 26, set2);
            GlobalLogger.log(sdkInstance.logger, 0, null, null, log, 7);
            if (set2 != null && !set2.isEmpty()) {
                // Collections.disjoint is true only when no element is shared.
                if (Collections.disjoint(currentContexts, set2)) {
                    log = InAppLogMessage.CONTEXTS_NOT_MATCHING;
                    GlobalLogger.log(sdkInstance.logger, 0, null, null, log, 7);
                    return false;
                }
                log = InAppLogMessage.CONTEXTS_MATCHING;
                GlobalLogger.log(sdkInstance.logger, 0, null, null, log, 7);
            } else {
                log = InAppLogMessage.NO_CAMPAIGN_CONTEXTS;
                GlobalLogger.log(sdkInstance.logger, 0, null, null, log, 7);
            }
            return true;
        } catch (Throwable th) {
            InAppLogMessage message = InAppLogMessage.CONTEXT_CHECK_ERROR;
            GlobalLogger.log(sdkInstance.logger, 1, th, null, message, 4);
            return false;
        }
    }

    /**
     * Reads the enabled flag from the data context and, when it is off, logs SDK_DISABLED through
     * the default logger. The flag itself is returned unchanged.
     */
    public static final boolean isFeatureEnabled(final Context context, final SdkInstance sdkInstance) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        final boolean sdkEnabled = SdkRegistry.getDataContext(context, sdkInstance).isSdkEnabled();
        if (!sdkEnabled) {
            LogInstance logInstance = GlobalLogger.defaultLogger;
            final InAppLogMessage message = InAppLogMessage.SDK_DISABLED;
            SdkLogger.log(0, null, null, message, 7);
        }
        return sdkEnabled;
    }

    /**
     * Builds one array from ContextHelper.coreClassNames followed by the two Glide names and
     * checks them in a single ClassChecker call. The result goes to
     * RichPushUtils.logValidatedException along with the text about Glide being required, and is
     * then returned. Any throwable logs GLIDE_CHECK_ERROR and yields false.
     */
    public static final boolean isGlideAvailable() {
        try {
            String[] strArr = ContextHelper.coreClassNames;
            // Copied into a growable ArrayList so the Glide names can be appended.
            ArrayList arrayList = new ArrayList(new ArrayAsList(strArr, false));
            String[] elements = InAppUtils.glideClassNames;
            Intrinsics.checkNotNullParameter(elements, "elements");
            arrayList.addAll(ArraysKt.asList(elements));
            // toArray with a zero-length array lets the list allocate a String array of its own
            // size.
            boolean z = new ClassChecker(0).areAvailable((String[]) arrayList.toArray(new String[0]));
            RichPushUtils.logValidatedException(new ExceptionLambdaContext("Glide Library is required for using InApp with image"), new LogMessageBuilder(10, z));
            return z;
        } catch (Throwable th) {
            LogInstance logInstance = GlobalLogger.defaultLogger;
            SdkLogger.log(1, null, null, InAppLogMessage.GLIDE_CHECK_ERROR, 6);
            return false;
        }
    }

    public static final boolean isInAppEnabled(final Context context, final SdkInstance sdkInstance) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        boolean inAppEnabled;
        // Both the SDK and the in-app feature flag must be on, and the && skips reading the flag
        // when the SDK is disabled. The outcome is logged either way.
        if (InAppUtils.isFeatureEnabled(context, sdkInstance) && SdkRegistry.getSdkConfig(sdkInstance).featureFlags.isEnabled()) {
            inAppEnabled = true;
        } else {
            inAppEnabled = false;
        }
        LogMessageBuilder message = new LogMessageBuilder(9, inAppEnabled);
        GlobalLogger.log(sdkInstance.logger, 0, null, null, message, 7);
        return inAppEnabled;
    }

    /**
     * Rejects only the literal strings "undefined" and "null"; a real null, an empty string or a
     * blank string all return true. isValidValue() adds those checks.
     */
    public static final boolean isNotUndefined(final String s) {
        if (!Intrinsics.areEqual(s, "undefined") && !Intrinsics.areEqual(s, "null")) {
            return true;
        }
        return false;
    }

    /**
     * Translates the raw orientation through orientationsByIndex and checks membership. Example: 2
     * maps to LANDSCAPE and passes when that is in the set, while 3 maps to null, which fails
     * unless the set holds null.
     */
    public static final boolean isOrientationSupported(final int n, final Set supportedOrientations) {
        Intrinsics.checkNotNullParameter(supportedOrientations, "supportedOrientations");
        return CollectionsKt.contains(supportedOrientations, ((Map) orientationsByIndex).get(n));
    }

    public static final boolean isValidValue(final String s) {
        // The equality checks are null-safe and s != null comes before isBlank, so a null argument
        // returns false without throwing.
        return !Intrinsics.areEqual(s, "undefined") && !Intrinsics.areEqual(s, "null") && s != null && !StringsKt.isBlank(s);
    }

    /**
     * Screen size comes in pixels from the display metrics. Status and navigation bar heights come
     * from platform dimension resources looked up by name.
     */
    public static final DisplayInfo getDisplayInfo(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        DisplayMetrics windowManager = context.getResources().getDisplayMetrics();
        ViewDimensions screenSize = new ViewDimensions(windowManager.widthPixels, windowManager.heightPixels);
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the resource does not exist, so a device without that
        // dimension reports a height of 0.
        if (identifier > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(identifier);
        }
        int identifier2 = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int navigationBarHeight = 0;
        if (identifier2 > 0) {
            navigationBarHeight = context.getResources().getDimensionPixelSize(identifier2);
        }
        return new DisplayInfo(screenSize, statusBarHeight, navigationBarHeight);
    }

    public static final void loadGif(final SdkInstance sdkInstance, final Context context, final ImageView imageView, final File gifFile, final ImageSpec imageSpec, final float n) {
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(gifFile, "gifFile");
        // Decoding is posted to a background task, and this method returns at once without a
        // result.
        ContextHelper.postToBackground(new GifLoadTask(sdkInstance, context, imageView, gifFile, imageSpec, n));
    }

    public static final void loadImage(final float n, final ImageSpec imageSpec, final Context context, final ImageView imageView, final Object src, final SdkInstance sdkInstance, final boolean b) {
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(src, "src");
        ActionLambda message = new ActionLambda(12, imageSpec);
        GlobalLogger.log(sdkInstance.logger, 0, null, null, message, 7);
        // The image task is posted to the main-thread handler instead of running inline, so it
        // runs after this call returns, with every argument handed over as given.
        MainHandlerHolder.handler.post(new ImageLoadTask(n, imageSpec, context, imageView, src, sdkInstance, b));
    }

    public static final ViewDimensions measureView(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // measure(0, 0) passes MeasureSpec UNSPECIFIED with size 0 for both sides, so the view
        // reports the size it wants without any parent limit.
        view.measure(0, 0);
        return new ViewDimensions(view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * list holds the payloads and list2 the campaigns. A null reporter is logged and nothing is
     * posted, and a null list2 delivers an empty list. Otherwise each CampaignPayload is paired
     * with the first campaign whose id matches, and the built data goes to the reporter on a
     * background task.
     */
    public static final void onSelfHandledCampaignsAvailable(final SdkInstance sdkInstance, final List list, final List list2, final ErrorReporter errorReporter) {
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        SelfHandledLog message = new SelfHandledLog(list);
        GlobalLogger.log(sdkInstance.logger, 0, null, null, message, 7);
        if (errorReporter == null) {
            UtilsLogMessage message2 = UtilsLogMessage.NO_CAMPAIGNS_LISTENER;
            GlobalLogger.log(sdkInstance.logger, 1, null, null, message2, 6);
            return;
        }
        final ArrayList selfHandledCampaigns = new ArrayList();
        if (list2 != null) {
            // Fetched once and shared by every built entry.
            AccountMeta dataParser = ContextHelper.getAccountMeta(sdkInstance);
            label1:
            for (final CampaignData payload : (List<CampaignData>) list) {
                try {
                    // Payloads of other types are skipped without logging.
                    if (!(payload instanceof CampaignPayload)) {
                        continue;
                    }
                    CampaignInfo campaignIdentity = new CampaignInfo(payload.campaignContext, payload.campaignId, payload.campaignName);
                    String containerId = ((CampaignPayload) payload).containerId;
                    long timeMillis = payload.dismissInterval;
                    Iterator iterator = list2.iterator();
                    while (iterator.hasNext()) {
                        InAppCampaign campaign = (InAppCampaign) iterator.next();
                        if (campaign.campaignMeta.campaignId.equals(payload.campaignId)) {
                            SelfHandledConfig timing = new SelfHandledConfig(containerId, timeMillis, campaign.campaignMeta.displayControl.rules);
                            selfHandledCampaigns.add(new SelfHandledData(campaignIdentity, dataParser, timing));
                            // Stops the search at the first match and moves on to the next
                            // payload, so a duplicate campaign id never adds a second entry.
                            continue label1;
                        }
                    }
                    // Reached only when no campaign matched. The catch below logs it, only this
                    // payload is dropped, and the loop goes on.
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                } catch (Throwable th) {
                    UtilsLogMessage message3 = UtilsLogMessage.SELF_HANDLED_BUILD_ERROR;
                    GlobalLogger.log(sdkInstance.logger, 1, th, null, message3, 4);
                }
            }
        }
        // Posted even when nothing was built, so the reporter is then called with an empty list.
        ContextHelper.postToBackground(new CallbackTask(errorReporter, sdkInstance, selfHandledCampaigns, 9));
    }

    /**
     * Answers a request for several self-handled campaigns that ends without a list (for example
     * DROPPED when the meta sync failed). A null reporter is only logged.
     */
    public static final void processNudgePayload(final SdkInstance sdkInstance, final ResultCode resultCode, final List list, final ErrorReporter errorReporter) {
        if (errorReporter == null) {
            GlobalLogger.log(sdkInstance.logger, 1, null, null, UtilsLogMessage.NO_CAMPAIGNS_LISTENER, 6);
            return;
        }
        // Unlike onSelfHandledCampaignsAvailable(), the result code and list are passed through
        // without building any self-handled data.
        ContextHelper.postToBackground(new CallbackTask(errorReporter, sdkInstance, resultCode, list, 9));
    }

    /** A campaign whose template type is SELF_HANDLED is rendered by the app, not by the SDK. */
    public static final boolean isSelfHandledCampaign(final InAppCampaign campaign) {
        // Calling equals on the literal makes a null template type return false instead of
        // throwing.
        return "SELF_HANDLED".equals(campaign.campaignMeta.templateType);
    }

    /**
     * Upper-cases each entry with Locale.ROOT, so the result does not depend on the device locale,
     * and maps it through Orientation.valueOf. The LinkedHashSet keeps first-seen order and drops
     * repeats: ["portrait", "PORTRAIT", "landscape"] gives {PORTRAIT, LANDSCAPE}. An unknown name
     * makes valueOf throw IllegalArgumentException, which ends the parse.
     */
    public static final LinkedHashSet parseOrientations(JSONArray array) throws JSONException {
        LinkedHashSet orientations = new LinkedHashSet();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            String upperCase = array.getString(i).toUpperCase(Locale.ROOT);
            orientations.add(Orientation.valueOf(upperCase));
        }
        return orientations;
    }

    /**
     * A null listener is logged and nothing is delivered. Data is built only when the payload has
     * a container id and the campaign is present; otherwise an error is logged, but the listener
     * is still called on the main thread with null.
     */
    public static final void processSelfHandledPayload(final SdkInstance sdkInstance, final CampaignPayload inAppCampaignData, final InAppCampaign inAppCampaign, final CampaignListener selfHandledListener) {
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        ActionLambda message = new ActionLambda(14, inAppCampaignData);
        GlobalLogger.log(sdkInstance.logger, 0, null, null, message, 7);
        if (selfHandledListener == null) {
            UtilsLogMessage message2 = UtilsLogMessage.NO_SELF_HANDLED_LISTENER;
            GlobalLogger.log(sdkInstance.logger, 1, null, null, message2, 6);
            return;
        }
        SelfHandledData selfHandledData = null;
        // A null payload makes the ternary yield null, so this check covers both a missing payload
        // and a missing container id.
        if ((inAppCampaignData != null ? inAppCampaignData.containerId : null) != null && inAppCampaign != null) {
            selfHandledData = new SelfHandledData(new CampaignInfo(inAppCampaignData.campaignContext, inAppCampaignData.campaignId, inAppCampaignData.campaignName), ContextHelper.getAccountMeta(sdkInstance), new SelfHandledConfig(inAppCampaignData.containerId, inAppCampaignData.dismissInterval, inAppCampaign.campaignMeta.displayControl.rules));
        } else {
            UtilsLogMessage message3 = UtilsLogMessage.MISSING_SELF_HANDLED_DATA;
            GlobalLogger.log(sdkInstance.logger, 1, null, null, message3, 6);
        }
        SelfHandledLogSupplier message4 = new SelfHandledLogSupplier(selfHandledData);
        GlobalLogger.log(sdkInstance.logger, 0, null, null, message4, 7);
        ContextHelper.postOnMain(new PushLogMessage(selfHandledListener, 27, selfHandledData));
    }

    /**
     * Every statement reads state or logs it: the in-app state, the SDK state and the global delay
     * config.
     */
    public static final void refreshInApps(final Context context, final SdkInstance sdkInstance) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        InAppLogMessage message = InAppLogMessage.LOG_IN_APP_STATE;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, message, 7);
        SdkStateLog sdkState = new SdkStateLog(sdkInstance);
        GlobalLogger.log(sdkInstance.logger, 0, null, null, sdkState, 7);
        final CampaignDelays globalDelayConfig = SdkRegistry.getDataContext(context, sdkInstance).multiRoleHolder.getGlobalDelayConfig();
        final ActionLambda delayConfigLog = new ActionLambda(13, globalDelayConfig);
        GlobalLogger.log(sdkInstance.logger, 0, null, null, delayConfigLog, 7);
    }

    /**
     * Clears the current user's slot for the position, then drops the campaign id from the visible
     * set. Any throwable is logged without the exception itself and swallowed, and a failure in
     * the first step leaves the visible set unchanged.
     */
    public static final void removeCampaignFromPosition(final SdkInstance sdkInstance, final NudgePosition position, final String campaignId) {
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        try {
            final CampaignPositionLog message = new CampaignPositionLog(position, campaignId, 3);
            GlobalLogger.log(sdkInstance.logger, 0, null, null, message, 7);
            final NudgeSlotTracker userPositionRegistry = NudgeSlotTracker.INSTANCE;
            NudgeSlotTracker.removeUserPosition(position, NudgeSlotTracker.getCurrentUserId());
            final InAppStateHolder stateHolder = SdkRegistry.getStateHolder(sdkInstance);
            stateHolder.visibleCampaignIds.remove(campaignId);
        } catch (Throwable th) {
            final UtilsLogMessage message3 = UtilsLogMessage.REMOVE_POSITION_ERROR;
            GlobalLogger.log(sdkInstance.logger, 1, null, null, message3, 6);
        }
    }

    /**
     * Only NudgeCampaign and InlineCampaign carry a position. Any other type returns before anything is
     * logged or removed.
     */
    public static final void removeCampaignMeta(final SdkInstance sdkInstance, final CachedNudge inAppConfigMeta, final String userId) {
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        Intrinsics.checkNotNullParameter(inAppConfigMeta, "inAppConfigMeta");
        NudgePosition position;
        if (inAppConfigMeta instanceof NudgeCampaign) {
            position = ((NudgeCampaign) inAppConfigMeta).position;
        } else if (inAppConfigMeta instanceof InlineCampaign) {
            position = ((InlineCampaign) inAppConfigMeta).position;
        } else {
            return;
        }
        ActionLambda message = new ActionLambda(15, inAppConfigMeta);
        GlobalLogger.log(sdkInstance.logger, 0, null, null, message, 7);
        final String campaignId = inAppConfigMeta.id;
        try {
            CampaignPositionLog positionLog = new CampaignPositionLog(position, campaignId, 2);
            GlobalLogger.log(sdkInstance.logger, 0, null, null, positionLog, 7);
            final NudgeSlotTracker userPositionRegistry = NudgeSlotTracker.INSTANCE;
            Intrinsics.checkNotNullParameter(position, "position");
            final NudgePositionLogMessage logMessage = new NudgePositionLogMessage(position, 2);
            SdkLogger.log(0, null, null, logMessage, 7);
            // Removes the position from the user's own set here and again through
            // removeUserPosition. A user with no set is skipped without error.
            Set positions = (Set) NudgeSlotTracker.positionsByUserId.get(userId);
            if (positions != null) {
                positions.remove(position);
            }
            NudgeSlotTracker.removeUserPosition(position, userId);
            final InAppStateHolder stateHolder = SdkRegistry.getStateHolder(sdkInstance);
            Intrinsics.checkNotNullParameter(campaignId, "campaignId");
            // The id then leaves the visible set and the user's entry in nudgeMap, in that order.
            // A missing nudgeMap entry is skipped.
            stateHolder.visibleCampaignIds.remove(campaignId);
            InAppStateLog inAppStateLog = new InAppStateLog(stateHolder, userId, campaignId, 7);
            SdkLogger.log(0, null, null, inAppStateLog, 7);
            Set campaignIds = (Set) stateHolder.nudgeMap.get(userId);
            if (campaignIds != null) {
                campaignIds.remove(campaignId);
            }
        } catch (Throwable th) {
            // Any throwable is logged without the exception and stops the cleanup at the failing
            // step, leaving the later removals undone.
            final UtilsLogMessage message3 = UtilsLogMessage.REMOVE_META_ERROR;
            GlobalLogger.log(sdkInstance.logger, 1, null, null, message3, 6);
        }
    }
}
