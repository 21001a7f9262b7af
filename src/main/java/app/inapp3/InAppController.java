package app.inapp3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Parcel;

import actionparsing.PayloadUtils;

import actions.AttributeType;
import actions.ToggleData;
import actions.CampaignPayload;
import actions.CampaignType;
import actions.CouponData;
import actions.EventParcel;
import actions.ToggleType;
import actions.UserAttribute;

import app.core.repository.SdkRepository;

import dbhelper.DatabaseHelper;

import app.database.support.BaseDaoLogger;
import app.database.support.DatabaseAccessor;

import wrapper.DatabaseWrapper;

import app.debuglog.ContextHelper;
import app.debuglog.DateFormatter;

import app.inapp2.InAppCampaignHolder;

import app.inapp4.InAppLogMessage;
import app.inapp4.InAppUtils;
import app.inapp4.SdkRegistry;
import app.inapp4.SelfHandledLogSupplier;
import app.inapp4.StateUpdateTask;

import app.parser.DispatchingLambda;

import app.plugin.PayloadTransformerLog;
import app.plugin.PushClickListener;

import plugin.base.PluginBaseHolder;

import app.profile.FixedCornerSize;
import app.profile.ProfileStore;

import app.remoteconfig.LoadConfigLogMessage;
import app.remoteconfig.RemoteConfig;
import app.remoteconfig.RemoteConfigDefaults;

import app.session.CampaignUpdateType;

import taskqueue.TaskHandler;

import builders.MutableMapBuilder;

import app.dispatch4.ActionLambda;

import eventhelper.InAppEventHelper;

import checks.ArgumentChecks;

import codec.CodecSelector;

import kotlin.collections.MapsKt;
import kotlin.collections.EmptySet;
import collections.MapBuilder;

import com.google.android.gms.internal.measurement.J2_2;
import com.google.android.gms.internal.measurement.K2_2;
import com.google.android.gms.internal.measurement.L2_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.N3_2;
import com.google.android.gms.internal.measurement.S2_2;
import com.google.android.gms.internal.measurement.U2_2;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.o3;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.firebase.components.ComponentRegistrar;
import com.google.gson.internal.ObjectConstructor;

import components.RegisteredComponent;

import conditions.ConditionEvaluator;
import conditions.DoubleEvaluatorMessages;

import testinappmodel.NortaVanTrackingData;

import crashshield.CrashShield;

import campaign.model.Rules;

import kotlin.NoWhenBranchMatchedException;

import extractor.DiscardingTrackSink;
import extractor.ExtractorSink;
import extractor.SeekIndex;
import extractor.TrackSink;

import factories.DispatchingFactory;

import features.FeatureInfo;

import filters.Condition;
import filters.FilterOperator;

import app.geo.GeoLocation;

import holders.TokenData;

import campaigninfo.CampaignInfo;

import identity.UidLogMessage;
import identity.UidMigrator;

import images.ImageListener;

import imagesource.ImageSource;

import impressions.ImpressionLogger;

import app.errors.ErrorReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import tasks.Task;

import kotlinx.serialization.json.JsonElement;
import json.JsonValues;

import keyvalue.KeyValueEntry;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import listeners.ListenerKey;
import listeners.ListenerRef;

import locationclient.CallbackRegistration;
import locationclient.LocationClient;
import locationclient.LocationReceiverParcel;
import locationclient.LocationServiceProxy;
import locationclient.LocationUpdateRequest;
import locationclient.ParcelHelper;
import locationclient.ResultCallbackBinder;
import locationclient.StatusCallbackBinder;

import logging.GlobalLogger;
import logging.LogInstance;

import measurement.FlagSupplier;
import measurement.SdkLogger;

import messages.MessageLambda;

import sdk.ModuleInfo;

import modules.ModuleSelection;
import modules.ResponseCallback;
import modules.VersionSource;


import org.json.JSONException;
import org.json.JSONObject;

import okio.ByteString;
import okio.Buffer;
import okio.Path;

import pathsupport.PathSupport;

import push.PushService;

import pushpayload.ConditionalPropertyParcel;

import sdk.SdkInstanceManager;
import provider.SharedStorage;

import sdk.SdkInstance;

import meta.CampaignContext;
import selfhandled.SelfHandledConfig;
import selfhandled.SelfHandledData;

import services.CoreServices;

import account.AccountMeta;

import prefs.PrefsStore;

import styles.CalendarItemStyle;
import styles.StyleableAttrs;

import com.google.android.gms.tasks.TaskCompletionSource;

import kotlin.text.StringsKt;

import tracking.EventTracker;

/**
 * One class serves seven interfaces, so an instance passed as any of them keeps the same kind
 * value. Only get() looks at that value; every other method behaves the same whatever kind the
 * instance was built with.
 */
public final class InAppController implements ConditionEvaluator, CodecSelector, ResponseCallback, ObjectConstructor, ExtractorSink, ImageListener, FlagSupplier {

    public static InAppController instance;
    /**
     * Built with kind 20, which matches no case in get(), so get() on this instance takes the
     * default branch and returns a Long.
     */
    public static final InAppController DEFAULT = new InAppController(20);

    public static InAppController instanceOther;
    public static InAppController instanceAlt;
    /**
     * Set once in the constructor and never changed. Values 23 to 28 each have their own branch in
     * get(), and every other value shares the default branch.
     */
    public final int kind;

    public InAppController(int kind) {
        this.kind = kind;
    }

    // Reads the measurement flag selected by this instance's kind.
    @Override
    public Object get() {
        // Each branch first touches a holder, either by a cast or by calling get(), and then reads
        // the value. Kinds 23 to 27 box a Boolean, kind 28 boxes an Integer and every other kind
        // boxes a Long. A cast to the wrong holder type throws ClassCastException to the caller.
        switch (kind) {
            case 23: {
                h4_2 flagHolder = (h4_2) g4_2.E.D.D;
                Boolean enabled = (Boolean) i4_2.a.b();
                return enabled;
            }
            case 24: {
                a4_2.E.get();
                Boolean enabled = (Boolean) c4_2.c.b();
                return enabled;
            }
            case 25: {
                K2_2 flagHolder = (K2_2) J2_2.E.D.D;
                Boolean enabled = (Boolean) L2_2.a.b();
                return enabled;
            }
            case 26: {
                M3_2 flagHolder = (M3_2) L3_2.E.D.D;
                Boolean enabled = (Boolean) N3_2.a.b();
                return enabled;
            }
            case 27: {
                o3 flagHolder = (o3) n3_2.E.D.D;
                Boolean enabled = (Boolean) p3_2.a.b();
                return enabled;
            }
            case 28:
                S2_2.E.get();
                // The long is narrowed to int, which keeps only the low 32 bits. A stored value of
                // 4294967301 (2^32 + 5) therefore comes back as 5.
                return (int) ((Long) U2_2.h0.b()).longValue();
            // This branch handles kind 20, which DEFAULT uses, and any other value outside 23 to
            // 28.
            default: {
                S2_2.E.get();
                Long value = (Long) U2_2.b.b();
                return value;
            }
        }
    }

    /**
     * At SDK init: when the environment of this start (test in debug, else live) differs from the
     * one saved at an earlier start, the data cached for the other one is cleared. The current one
     * is saved.
     */
    public void setupEnvironment(Context context, SdkInstance instance) {
        // The stored environment name lives in the same preferences that the repository's storage
        // provider exposes.
        storage.preferences.KeyValueStore prefs = SharedStorage.getRepository(context, instance).storage.storageProvider.preferences;
        // The debug flag in the init config is the only input, so turning that flag on or off
        // between starts counts as an environment change.
        app.environment.Environment current = instance.initConfig.environment.debug ? app.environment.Environment.TEST : app.environment.Environment.LIVE;
        String saved = prefs.getString("core_environment", null);
        // The logged value is DEFAULT when nothing has been saved yet. valueOf throws
        // IllegalArgumentException if the saved text is not the name of an Environment constant.
        GlobalLogger.log(instance.logger, 0, null, null, new ActionLambda(10, saved == null ? app.environment.Environment.DEFAULT : app.environment.Environment.valueOf(saved)), 7);
        // A first start, with nothing saved, never clears anything. Data is cleared only on a real
        // change, for example when LIVE was saved and this start is TEST.
        if (saved != null && !saved.equals(current.name())) {
            clearData(context, instance);
        }
        // This write comes after the possible clear, so the next start compares against the
        // environment of this run.
        prefs.putString("core_environment", current.name());
    }

    /**
     * Resets nearly all locally held SDK state: attribute cache, data points, batches, cached data
     * and preferences. It also zeroes the sync times, deletes the cached remote configuration,
     * marks the config as not fetched and clears the user session. The steps run in order, and
     * only the database delete is wrapped in a try.
     */
    public void clearData(Context context, SdkInstance instance) {
        GlobalLogger.log(instance.logger, 0, null, null, new ActionLambda(9, this), 7);
        SdkRepository repository = SharedStorage.getRepository(context, instance);
        repository.storage.clearAttributeCache();
        repository.storage.clearDataPoints();
        repository.storage.clearBatches();
        repository.storage.clearCachedData();
        repository.clearPreferences();
        repository.setLastSyncTime(0L);
        PrefsStore mongooseStorage = repository.storage.storageProvider;
        DatabaseAccessor configRepositoryImpl = repository.storage.databaseAccessor;
        // Key used to match the row in KEY_VALUE_STORE. The same key is also removed from
        // preferences further down, because loadRemoteConfig reads the table first and falls back
        // to preferences.
        String[] scopes = new String[]{"remote_configuration"};
        DatabaseWrapper dbWrapper = configRepositoryImpl.database;
        // If the accessor holds no wrapper, this call throws NullPointerException here, outside
        // the try below, and the remaining clearing steps are skipped.
        dbWrapper.getClass();
        // A failed cast or delete is only logged, and the method goes on to clear preferences and
        // session state.
        try {
            DatabaseHelper helper = (DatabaseHelper) dbWrapper.helper;
            SQLiteDatabase database = helper.getWritableDatabase();
            // The placeholder binds "remote_configuration", so only that row is deleted and other
            // key-value rows stay.
            database.delete("KEY_VALUE_STORE", "key = ?", scopes);
        } catch (Throwable e) {
            LogInstance logger = GlobalLogger.defaultLogger;
            SdkLogger.print(1, e, null, new BaseDaoLogger(dbWrapper, 1), 4);
        }
        // Removes the preferences copy as well, so neither storage location can feed an old
        // configuration to loadRemoteConfig.
        mongooseStorage.preferences.remove("remote_configuration");
        repository.setConfigFetched(false);
        repository.clearUserSession();
        repository.storeConfigSyncTime(0L);
    }

    /**
     * Uploads stats for the instance registered under appId. An unknown appId only logs a message
     * and returns, so nothing is queued for it.
     */
    public void flush(Context context, String appId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appId, "appId");
        SdkInstance instance = SdkInstanceManager.getInstance(appId);
        if (instance == null) {
            LogInstance logger = GlobalLogger.defaultLogger;
            SdkLogger.print(0, null, null, new ActionWrapper(this, 4), 7);
            return;
        }
        // The repository comes from SdkRegistry with the context, unlike handlePush and
        // fetchInbox, which look up the in-app controller without one.
        SdkRegistry.getRepository(context, instance).uploadStats();
    }

    /**
     * Asks the in-app controller of the instance registered under appId to show an in-app message
     * and report to the listener. With no such instance, it logs an error and posts a task built
     * from the listener to the main thread, so the caller still gets a callback.
     */
    public void handlePush(Context context, String appId, PushClickListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appId, "appId");
        SdkInstance instance = SdkInstanceManager.getInstance(appId);
        if (instance != null) {
            GlobalLogger.log(instance.logger, 0, null, null, new ActionWrapper(this, 1), 7);
            app.inapp4.InAppController repository = SdkRegistry.getRepository(instance);
            repository.showInApp(context, listener);
        } else {
            LogInstance global = GlobalLogger.defaultLogger;
            SdkLogger.print(1, null, null, new ActionWrapper(this, 0), 6);
            ContextHelper.postOnMain(new ActionLambda(7, listener));
        }
    }

    /**
     * Works the same way as handlePush, but calls showNudgeAsync with the onSuccess reporter. With
     * no instance for workspaceId, a task built from that reporter is posted to the main thread.
     */
    public void fetchInbox(Context context, String workspaceId, ErrorReporter onSuccess) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workspaceId, "workspaceId");
        SdkInstance instance = SdkInstanceManager.getInstance(workspaceId);
        if (instance != null) {
            GlobalLogger.log(instance.logger, 0, null, null, new ActionWrapper(this, 3), 7);
            app.inapp4.InAppController repo = SdkRegistry.getRepository(instance);
            repo.showNudgeAsync(context, onSuccess);
        } else {
            LogInstance global = GlobalLogger.defaultLogger;
            SdkLogger.print(1, null, null, new ActionWrapper(this, 2), 6);
            ContextHelper.postOnMain(new ActionLambda(8, onSuccess));
        }
    }

    /**
     * Returns a new list in the same order as the registrar's components. Each named component is
     * rebuilt with a DispatchingFactory that wraps the original component and its name. Components
     * with a null name are added unchanged.
     */
    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList newList = new ArrayList();
        for (RegisteredComponent comp : (List<RegisteredComponent>) componentRegistrar.getComponents()) {
            String name = comp.name;
            if (name != null) {
                DispatchingFactory factory = new DispatchingFactory(25, comp, name);
                int type = comp.type;
                Set publishedEvents = comp.publishedEvents;
                Set providedInterfaces = comp.providedInterfaces;
                Set dependencies = comp.dependencies;
                int instantiation = comp.instantiation;
                // The constructor takes its arguments in a different order from the fields read
                // above: name, interfaces, dependencies, instantiation, type, factory, events.
                // Keep that order when changing this call.
                comp = new RegisteredComponent(name, providedInterfaces, dependencies, instantiation, type, factory, publishedEvents);
            }
            newList.add(comp);
        }
        return newList;
    }

    /**
     * Works only with the default SDK instance, and returns silently when there is none or when
     * in-app is disabled for it. It logs the impression and queues a campaign-state task. If
     * either step throws, the error is logged and the shown campaign is still recorded below.
     */
    public static void onSelfHandledShown(Context context, SelfHandledData data) {
        Intrinsics.checkNotNullParameter(context, "context");
        SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
        if (sdkInstance == null) return;
        if (!InAppUtils.isInAppEnabled(context, sdkInstance)) return;
        app.inapp4.InAppController repository = SdkRegistry.getRepository(sdkInstance);
        SdkInstance repositoryInstance = repository.sdkInstance;
        CampaignInfo campaignPayload = data.campaign;
        try {
            GlobalLogger.log(repositoryInstance.logger, 0, null, null, new SelfHandledLogSupplier(repository, data), 7);
            ImpressionLogger.logImpression(context, repositoryInstance, campaignPayload);
            TaskHandler taskManager = repositoryInstance.taskHandler;
            CampaignUpdateType state = CampaignUpdateType.SHOWN;
            String campaignId = campaignPayload.campaignId;
            Intrinsics.checkNotNullParameter(campaignId, "campaignId");
            // The task runs later on the instance's task handler. This method does not wait for
            // the state update to finish.
            Task task = new Task("INAPP_UPDATE_CAMPAIGN_STATE_TASK", false, new StateUpdateTask(context, repositoryInstance, campaignId, 0));
            taskManager.submit(task);
        } catch (Throwable error) {
            GlobalLogger.log(repositoryInstance.logger, 1, error, null, new InAppLogMessage(21, repository), 4);
        }
        // This line is outside the try, so the shown-campaign record is updated even after a
        // logged failure in the impression or task step.
        InAppEventHelper.updateShownCampaign(sdkInstance, campaignPayload.campaignId);
    }

    /**
     * Passes the given set unchanged to the repository's setExcludedScreens, then logs and
     * dispatches a CONTEXT_SET tracking event carrying the user identity. An unknown appId returns
     * without any event.
     */
    public static void setContexts(String appId, Set contexts) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        SdkInstance instance = SdkInstanceManager.getInstance(appId);
        if (instance == null) return;
        app.inapp4.InAppController repo = SdkRegistry.getRepository(instance);
        repo.setExcludedScreens(contexts);
        NortaVanTrackingData event = new NortaVanTrackingData("CONTEXT_SET", InAppUtils.getUserIdentity(instance));
        GlobalLogger.log(instance.logger, 0, null, null, new DispatchingLambda(15, event), 7);
        InAppEventHelper.dispatchEvent(instance, event);
    }

    /**
     * Has the same effect as setContexts with an empty set, except that the event is named
     * CONTEXT_RESET. EmptySet.INSTANCE is a shared immutable set.
     */
    public static void resetContext(String appId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        SdkInstance instance = SdkInstanceManager.getInstance(appId);
        if (instance == null) {
            return;
        }
        app.inapp4.InAppController contextRepo = SdkRegistry.getRepository(instance);
        Set emptySet = EmptySet.INSTANCE;
        contextRepo.setExcludedScreens(emptySet);
        NortaVanTrackingData event = new NortaVanTrackingData("CONTEXT_RESET", InAppUtils.getUserIdentity(instance));
        GlobalLogger.log(instance.logger, 0, null, null, new DispatchingLambda(15, event), 7);
        InAppEventHelper.dispatchEvent(instance, event);
    }

    /**
     * Needs data.type, campaignId, campaignName, campaignContext.cid and every selfHandled field
     * except widgetId; any missing one throws JSONException. The type is upper-cased and looked up
     * by constant name, so "general" is looked up as GENERAL, and an unknown name throws
     * IllegalArgumentException.
     */
    public static CampaignPayload parseCampaign(JSONObject jsonObj) throws JSONException {
        JSONObject data = jsonObj.getJSONObject("data");
        CouponData meta = PayloadUtils.parseMeta(jsonObj);
        String typeRaw = data.getString("type");
        Intrinsics.checkNotNullExpressionValue(typeRaw, "getString(...)");
        // Locale.ROOT keeps case mapping the same on every device; under a Turkish locale, for
        // example, "i" would otherwise become a dotted capital İ.
        String typeUpper = typeRaw.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(typeUpper, "toUpperCase(...)");
        CampaignType campaignType = CampaignType.valueOf(typeUpper);
        Object tokenData = TokenData.Companion;
        String campaignId = data.getString("campaignId");
        Intrinsics.checkNotNullExpressionValue(campaignId, "getString(...)");
        String campaignName = data.getString("campaignName");
        Intrinsics.checkNotNullExpressionValue(campaignName, "getString(...)");
        JSONObject campaignContext = data.getJSONObject("campaignContext");
        Intrinsics.checkNotNullExpressionValue(campaignContext, "getJSONObject(...)");
        String contextId = campaignContext.getString("cid");
        Intrinsics.checkNotNullExpressionValue(contextId, "getString(...)");
        HashMap contextAttributes = ContextHelper.jsonToMap(campaignContext);
        // Keeps both the raw campaignContext JSON and a map built from it, so callers can use
        // whichever form they need.
        CampaignContext campaignCtx = new CampaignContext(contextId, campaignContext, contextAttributes);
        CampaignInfo campaignData = new CampaignInfo(campaignCtx, campaignId, campaignName);
        AccountMeta campaignSource = new AccountMeta(meta.id, 5);
        JSONObject selfHandled = data.getJSONObject("selfHandled");
        Intrinsics.checkNotNullExpressionValue(selfHandled, "getJSONObject(...)");
        String payload = selfHandled.getString("payload");
        Intrinsics.checkNotNullExpressionValue(payload, "getString(...)");
        // getLong throws JSONException when the value is absent or not numeric; it is not
        // optional.
        long dismissInterval = selfHandled.getLong("dismissInterval");
        JSONObject displayRulesJson = selfHandled.getJSONObject("displayRules");
        Intrinsics.checkNotNullExpressionValue(displayRulesJson, "getJSONObject(...)");
        String screenName = displayRulesJson.getString("screenName");
        // The contexts array is required, because getJSONArray throws when it is missing. The
        // false argument is passed through to ContextHelper.jsonArrayToSet.
        Set contextsSet = ContextHelper.jsonArrayToSet(displayRulesJson.getJSONArray("contexts"), false);
        Rules displayRules = new Rules(screenName, contextsSet);
        SelfHandledConfig selfHandledConfig = new SelfHandledConfig(payload, dismissInterval, displayRules);
        SelfHandledData selfHandledData = new SelfHandledData(campaignData, campaignSource, selfHandledConfig);
        // widgetId is the only optional field here, and it is -1 when absent or not an int.
        int widgetId = data.optInt("widgetId", -1);
        return new CampaignPayload(meta, campaignType, selfHandledData, widgetId);
    }

    /**
     * A blank event name throws IllegalStateException. The three attribute groups (general,
     * date-time and location) are each read in their own try. A failure in one group logs the
     * error, keeps the entries that group had already added, and parsing moves on to the next
     * group.
     */
    public EventParcel parseEvent(JSONObject jsonObj) throws JSONException {
        CouponData meta = PayloadUtils.parseMeta(jsonObj);
        JSONObject data = jsonObj.getJSONObject("data");
        String eventName = data.getString("eventName");
        // getString never returns null, so the null test never fires. A name such as "   " fails
        // the isBlank test and is rejected.
        if (eventName == null || StringsKt.isBlank(eventName)) {
            throw new IllegalStateException("Event name cannot be null or empty");
        }
        JSONObject attributes = data.optJSONObject("eventAttributes");
        InAppCampaignHolder builder = new InAppCampaignHolder(1, (byte) 0);
        // With no eventAttributes object, or an empty one, the builder stays empty and only the
        // interactivity flag below is applied.
        if (attributes != null && attributes.length() != 0) {
            JSONObject generalAttributes = attributes.optJSONObject("generalAttributes");
            try {
                // A missing or empty general group only logs at level 0; it is not treated as an
                // error.
                if (generalAttributes == null || generalAttributes.length() == 0) {
                    GlobalLogger.log(PluginBaseHolder.getInfo(), 0, null, null, new PayloadTransformerLog(this, 2), 7);
                } else {
                    Iterator<String> keyIt = generalAttributes.keys();
                    while (keyIt.hasNext()) {
                        String key = keyIt.next();
                        // Blank keys are skipped quietly. Values are stored as the JSON gave them,
                        // whatever their type.
                        if (key != null && !StringsKt.isBlank(key)) {
                            Object value = generalAttributes.get(key);
                            // Value comes first and key second in this call.
                            builder.putAttribute(value, key);
                        }
                    }
                }
            } catch (Throwable e) {
                LogInstance global = GlobalLogger.defaultLogger;
                SdkLogger.print(1, e, null, new PayloadTransformerLog(this, 3), 4);
            }
            // Date-time values go straight into the LinkedHashMap held in builder.campaignId, not
            // through putAttribute, and each value is first converted by DateFormatter.parse.
            JSONObject dateTimeAttributes = attributes.optJSONObject("dateTimeAttributes");
            try {
                if (dateTimeAttributes != null && dateTimeAttributes.length() != 0) {
                    Iterator<String> keyIt = dateTimeAttributes.keys();
                    while (keyIt.hasNext()) {
                        String key = keyIt.next();
                        if (key != null && !StringsKt.isBlank(key)) {
                            // The value must be a JSON string. A missing value throws
                            // JSONException, which ends this group through the catch below.
                            String dateStr = dateTimeAttributes.getString(key);
                            Intrinsics.checkNotNullExpressionValue(dateStr, "getString(...)");
                            if (!StringsKt.isBlank(key)) {
                                ((LinkedHashMap) builder.campaignId).put(key, DateFormatter.parse(dateStr));
                            }
                        }
                    }
                } else {
                    GlobalLogger.log(PluginBaseHolder.getInfo(), 0, null, null, new PayloadTransformerLog(this, 0), 7);
                }
            } catch (Throwable e) {
                LogInstance global = GlobalLogger.defaultLogger;
                SdkLogger.print(1, e, null, new PayloadTransformerLog(this, 1), 4);
            }
            JSONObject locationAttributes = attributes.optJSONObject("locationAttributes");
            try {
                if (locationAttributes != null && locationAttributes.length() != 0) {
                    Iterator<String> keyIt = locationAttributes.keys();
                    Intrinsics.checkNotNullExpressionValue(keyIt, "keys(...)");
                    while (true) {
                        if (keyIt.hasNext()) {
                            String key = keyIt.next();
                            // Blank keys are skipped here as in the other groups.
                            if (StringsKt.isBlank(key)) continue;
                            // Each value must be an object with numeric latitude and longitude. If
                            // one is malformed, JSONException stops the rest of the location
                            // group, but the general and date-time entries already added are kept.
                            JSONObject locJson = locationAttributes.getJSONObject(key);
                            Intrinsics.checkNotNullExpressionValue(locJson, "getJSONObject(...)");
                            double latitude = locJson.getDouble("latitude");
                            double longitude = locJson.getDouble("longitude");
                            GeoLocation locationData = new GeoLocation(latitude, longitude);
                            builder.putAttribute(locationData, key);
                        } else break;
                    }
                } else {
                    GlobalLogger.log(PluginBaseHolder.getInfo(), 0, null, null, new PayloadTransformerLog(this, 4), 7);
                }
            } catch (Throwable e) {
                GlobalLogger.log(PluginBaseHolder.getInfo(), 1, e, null, new PayloadTransformerLog(this, 5), 4);
            }
        }
        // Defaults to false when absent. Only a true value changes the builder, by clearing
        // isActive.
        boolean isNonInteractive = data.optBoolean("isNonInteractive", false);
        if (isNonInteractive) {
            builder.isActive = false;
        }
        return new EventParcel(meta, eventName, builder);
    }

    /**
     * Every entry of data.payload is read with getString into an insertion-ordered map, which is
     * then handed to MapBuilder.toReadOnly. data.service is upper-cased and looked up by constant
     * name; an unknown name throws IllegalArgumentException.
     */
    public static ConditionalPropertyParcel parsePushPayload(JSONObject jsonObj) throws JSONException {
        JSONObject data = jsonObj.getJSONObject("data");
        Object companion = ConditionalPropertyParcel.Companion;
        JSONObject payloadJson = data.getJSONObject("payload");
        Intrinsics.checkNotNullExpressionValue(payloadJson, "getJSONObject(...)");
        Map parsedMap = new LinkedHashMap();
        Iterator<String> keys = payloadJson.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Intrinsics.checkNotNull(key);
            String value = payloadJson.getString(key);
            Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
            parsedMap.put(key, value);
        }
        Map payloadMap = MapBuilder.toReadOnly(parsedMap);
        String serviceRaw = data.getString("service");
        Intrinsics.checkNotNullExpressionValue(serviceRaw, "getString(...)");
        String serviceUpper = serviceRaw.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(serviceUpper, "toUpperCase(...)");
        PushService pushService = PushService.valueOf(serviceUpper);
        Intrinsics.checkNotNullParameter(pushService, "pushService");
        // Fields are set one by one on an empty parcel instead of through a constructor, so
        // payload and pushService are the only values filled in.
        ConditionalPropertyParcel result = new ConditionalPropertyParcel();
        result.payload = payloadMap;
        result.pushService = pushService;
        return result;
    }

    /**
     * Needs data.token and data.service. The service is matched against PushService names after
     * upper-casing with Locale.ROOT, so "fcm" would be looked up as FCM.
     */
    public static TokenData parseToken(JSONObject jsonObj) throws JSONException {
        JSONObject data = jsonObj.getJSONObject("data");
        Object tokenData = TokenData.Companion;
        CouponData meta = PayloadUtils.parseMeta(jsonObj);
        String token = data.getString("token");
        Intrinsics.checkNotNullExpressionValue(token, "getString(...)");
        String serviceRaw = data.getString("service");
        Intrinsics.checkNotNullExpressionValue(serviceRaw, "getString(...)");
        String serviceUpper = serviceRaw.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(serviceUpper, "toUpperCase(...)");
        PushService pushService = PushService.valueOf(serviceUpper);
        return new TokenData(meta, token, pushService);
    }

    /**
     * data.state must be a JSON boolean or the text "true"/"false", as org.json getBoolean
     * requires; otherwise JSONException is thrown.
     */
    public static ToggleData parseToggle(JSONObject jsonObj) throws JSONException {
        JSONObject data = jsonObj.getJSONObject("data");
        CouponData meta = PayloadUtils.parseMeta(jsonObj);
        String typeRaw = data.getString("type");
        Intrinsics.checkNotNullExpressionValue(typeRaw, "getString(...)");
        String typeUpper = typeRaw.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(typeUpper, "toUpperCase(...)");
        ToggleType toggleType = ToggleType.valueOf(typeUpper);
        boolean state = data.getBoolean("state");
        return new ToggleData(meta, toggleType, state);
    }

    /**
     * The attribute type's ordinal picks the parsing branch. Ordinal 0 keeps the raw JSON value of
     * any type, ordinal 1 reads a string, ordinal 2 reads a latitude/longitude pair from
     * "locationAttribute", and any other ordinal throws NoWhenBranchMatchedException. Reordering
     * the AttributeType constants changes this mapping.
     */
    public static UserAttribute parseAttribute(JSONObject jsonObj) throws JSONException {
        CouponData meta = PayloadUtils.parseMeta(jsonObj);
        JSONObject data = jsonObj.getJSONObject("data");
        String attributeName = data.getString("attributeName");
        String typeRaw = data.getString("type");
        Intrinsics.checkNotNullExpressionValue(typeRaw, "getString(...)");
        String typeUpper = typeRaw.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(typeUpper, "toUpperCase(...)");
        AttributeType attributeType = AttributeType.valueOf(typeUpper);
        int ordinal = attributeType.ordinal();
        Object value;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                // Only this branch reads locationAttribute, and it ignores attributeValue.
                JSONObject locationJson = data.getJSONObject("locationAttribute");
                Intrinsics.checkNotNull(attributeName);
                double latitude = locationJson.getDouble("latitude");
                double longitude = locationJson.getDouble("longitude");
                GeoLocation locationData = new GeoLocation(latitude, longitude);
                return new UserAttribute(meta, attributeName, locationData, attributeType);
            }
            Intrinsics.checkNotNull(attributeName);
            // Ordinal 1 stores the value as text, while ordinal 0 below keeps the JSON type, such
            // as a number or boolean.
            String strValue = data.getString("attributeValue");
            Intrinsics.checkNotNullExpressionValue(strValue, "getString(...)");
            return new UserAttribute(meta, attributeName, strValue, attributeType);
        } else {
            Intrinsics.checkNotNull(attributeName);
            // get throws JSONException when attributeValue is absent, so a missing value never
            // reaches UserAttribute.
            value = data.get("attributeValue");
            Intrinsics.checkNotNullExpressionValue(value, "get(...)");
            return new UserAttribute(meta, attributeName, value, attributeType);
        }
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int index) {
        // Delegates to the platform codec list. index must be below getCodecCount(), or the
        // platform call throws.
        return MediaCodecList.getCodecInfoAt(index);
    }

    /**
     * Returns the cached remote configuration, or defaults when none is stored. Any failure while
     * reading or parsing is logged, and the default object created at the start is returned.
     */
    public RemoteConfig loadRemoteConfig(Context context, SdkInstance sdkInstance) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        RemoteConfig remoteConfig = RemoteConfigDefaults.defaultConfig();
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new LoadConfigLogMessage(this, 0), 7);
            PrefsStore sdkStorage = SharedStorage.getRepository(context, sdkInstance).storage.storageProvider;
            // The key-value table is checked first. The preferences entry is used only when the
            // table has no row or the row holds a null value.
            KeyValueEntry cachedConfig = sdkStorage.keyValueStore.findEntry("remote_configuration");
            String configJson = null;
            if (cachedConfig != null) configJson = cachedConfig.value;
            if (configJson == null) configJson = sdkStorage.preferences.getString("remote_configuration", null);
            // Missing or empty text returns a fresh default instead of the one built earlier. Both
            // are defaults.
            if (configJson == null || configJson.length() == 0) {
                return RemoteConfigDefaults.defaultConfig();
            }
            // Malformed JSON throws JSONException here, which the catch turns into a log message
            // and the default return.
            JSONObject configObject = new JSONObject(configJson);
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new MessageLambda(this, 22, configObject), 7);
            return io.sentry.config.a_2.m(io.sentry.config.a_2.i(configObject));
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new LoadConfigLogMessage(this, 1), 4);
        }
        return remoteConfig;
    }

    // Copies the stored uid into the identities map when uid tracking is enabled and it is not there yet.
    public static void ensureUid(Context context, SdkInstance sdkInstance) {
        int moduleVersion = ModuleInfo.VERSION;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        CoreServices services = SharedStorage.getCoreServices(sdkInstance);
        // The migrator is obtained lazily from the core services. From then on, the migrator's own
        // sdkInstance supplies the logger, tracking config and repository, not the sdkInstance
        // parameter.
        UidMigrator migrator = (UidMigrator) ((Lazy) services.uidMigrator).getValue();
        SdkInstance migratorInstance = migrator.sdkInstance;
        try {
            GlobalLogger.log(migratorInstance.logger, 0, null, null, new UidLogMessage(9, migrator), 7);
            Set trackedIdentities = (Set) migratorInstance.initConfig.trackingConfig.identityKeys;
            // With no tracked identity keys, or none named "uid", nothing is migrated.
            if (trackedIdentities.isEmpty()) {
                GlobalLogger.log(migratorInstance.logger, 0, null, null, new UidLogMessage(10, migrator), 7);
                return;
            }
            if (!trackedIdentities.contains("uid")) {
                GlobalLogger.log(migratorInstance.logger, 0, null, null, new UidLogMessage(11, migrator), 7);
                return;
            }
            SdkRepository repository = SharedStorage.getRepository(context, migratorInstance);
            String uid = repository.storage.getUniqueId();
            // A missing or empty stored uid leaves the identities untouched.
            if (uid == null || uid.length() == 0) {
                GlobalLogger.log(migratorInstance.logger, 0, null, null, new UidLogMessage(12, migrator), 7);
                return;
            }
            Map identities = repository.storage.getIdentities();
            // A null identity map is treated as empty, so the uid becomes its only entry.
            if (identities == null) identities = MapsKt.emptyMap();
            if (identities.containsKey("uid")) {
                GlobalLogger.log(migratorInstance.logger, 0, null, null, new UidLogMessage(13, migrator), 7);
            } else {
                // Stored identities {"device":"d1"} with uid "u9" are saved again as
                // {"device":"d1","uid":"u9"}. An identity map that already has "uid" is left as it
                // is.
                MutableMapBuilder builder = new MutableMapBuilder();
                builder.putAll(identities);
                builder.put("uid", uid);
                repository.storeUserIdentifiers(builder.build());
            }
        } catch (Throwable error) {
            GlobalLogger.log(migratorInstance.logger, 1, error, null, new UidLogMessage(14, migrator), 4);
        }
    }

    /**
     * Does nothing, and neither does onStop.
     */
    @Override
    public void onStart() {}

    @Override
    public Object construct() {
        // Each call returns a new, empty, insertion-ordered map, so no map is shared between
        // constructed objects.
        Map map1 = new LinkedHashMap();
        return map1;
    }

    @Override
    public boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Only the pair secure-playback with video/avc returns true; codecCapabilities is ignored.
        // A request for secure-playback with video/hevc, for example, returns false.
        if ("secure-playback".equals(feature) && "video/avc".equals(mimeType)) {
            return true;
        }
        return false;
    }

    @Override
    public int getCodecCount() {
        // Delegates to the platform codec list and gives the upper bound for getCodecInfoAt.
        return MediaCodecList.getCodecCount();
    }

    @Override
    public void onStop() {}

    @Override
    public boolean secureDecodersExplicit() {
        // Always false, so callers are told that secure decoders are not listed separately.
        return false;
    }

    @Override
    public boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Always false, whatever feature or capabilities are passed.
        return false;
    }

    /**
     * Compares a numeric user attribute with the filter's value, choosing the comparison by the
     * operator's ordinal. A filter with no value matches only when its operator is EXISTS. Any
     * other filter with no value returns false.
     */
    @Override
    public boolean evaluate(Condition campaignAttributeFilter, JsonElement userAttributeValue) {
        Intrinsics.checkNotNullParameter(campaignAttributeFilter, "campaignAttributeFilter");
        SdkLogger.log(new MessageLambda(this, 28, userAttributeValue));
        FilterOperator conditionOperator = campaignAttributeFilter.operator;
        JsonElement targetValue = campaignAttributeFilter.value;
        if (targetValue == null) {
            SdkLogger.log(new DoubleEvaluatorMessages(this, 0));
            return conditionOperator == FilterOperator.EXISTS;
        }
        // The user value is parsed only after the null-target check. Content that is not numeric
        // throws NumberFormatException to the caller rather than returning false.
        double parsedSelectedAttrDouble = Double.parseDouble(JsonValues.asPrimitive(userAttributeValue).content());
        switch (conditionOperator.ordinal()) {
            case 0:
                // Exact double equality, so 0.1+0.2 stored as 0.30000000000000004 does not equal
                // 0.3. NaN never equals anything.
                return parsedSelectedAttrDouble == Double.parseDouble(JsonValues.asPrimitive(targetValue).content());
            case 1:
                return parsedSelectedAttrDouble < Double.parseDouble(JsonValues.asPrimitive(targetValue).content());
            case 2:
                return parsedSelectedAttrDouble > Double.parseDouble(JsonValues.asPrimitive(targetValue).content());
            case 3: {
                JsonElement upperTargetValue = campaignAttributeFilter.upperValue;
                // A range filter needs an upper value. Without one, it logs and fails instead of
                // throwing.
                if (upperTargetValue == null) {
                    SdkLogger.log(new DoubleEvaluatorMessages(this, 1));
                    return false;
                }
                double lowerBound = Double.parseDouble(JsonValues.asPrimitive(targetValue).content());
                double upperBound = Double.parseDouble(JsonValues.asPrimitive(upperTargetValue).content());
                // Lower 10 and upper 20: 10 is true, 15 is true, 20 is false, and 9.9 is false.
                // Only the lower bound is inclusive.
                return parsedSelectedAttrDouble > lowerBound && parsedSelectedAttrDouble < upperBound || parsedSelectedAttrDouble == lowerBound;
            }
            case 4:
                // Target must be a JSON array whose items are all numeric. Returns true on the
                // first equal item, and false for an empty array.
                for (JsonElement item : (List<JsonElement>) JsonValues.asArray(targetValue).items) {
                    if (Double.parseDouble(JsonValues.asPrimitive(item).content()) == parsedSelectedAttrDouble) return true;
                }
                return false;
            default:
                // Any operator ordinal above 4 logs and returns false instead of throwing.
                SdkLogger.log(new DoubleEvaluatorMessages(this, 2));
                return false;
        }
    }

    /**
     * Does nothing; together with track and seekMap, this sink discards all extractor output.
     */
    @Override
    public void endTracks() {}

    // Prefers the remote module version and falls back to the local one.
    @Override
    public ModuleSelection selectVersion(Context context, String moduleId, VersionSource versions) {
        ModuleSelection result = new ModuleSelection();
        int remoteVersion = versions.getRemoteVersion(context, moduleId, true);
        result.remoteVersion = remoteVersion;
        // Remote version 5 gives selection 1, and the local version is never read. Remote 0 with
        // local 3 gives selection -1. When both are 0, selection keeps whatever value
        // ModuleSelection starts with.
        if (remoteVersion != 0) {
            result.selection = 1;
        } else {
            result.localVersion = versions.getLocalVersion(context, moduleId);
            if (result.localVersion != 0) {
                result.selection = -1;
            }
        }
        return result;
    }

    /**
     * Replaces EventTracker.current and returns whether a tracker was already set. When
     * CrashShield has disabled EventTracker, it neither reads nor writes and returns false. Errors
     * go to CrashShield instead of the caller. The lock is this instance, so it orders only calls
     * made through the same InAppController.
     */
    public synchronized boolean setTracker(EventTracker tracker) {
        boolean hadTracker;
        if (CrashShield.isDisabled(EventTracker.class)) {
            hadTracker = false;
        } else {
            try {
                EventTracker previousTracker = EventTracker.current;
                hadTracker = previousTracker != null;
            } catch (Throwable error) {
                CrashShield.handleThrowable(error, EventTracker.class);
                hadTracker = false;
            }
        }
        // The disabled flag is checked again, because handleThrowable above may change it between
        // the read and the write.
        if (!CrashShield.isDisabled(EventTracker.class)) {
            try {
                EventTracker.current = tracker;
            } catch (Throwable error) {
                CrashShield.handleThrowable(error, EventTracker.class);
            }
        }
        return hadTracker;
    }

    @Override
    public TrackSink track(int id, int type) {
        return new DiscardingTrackSink();
    }

    @Override
    public void seekMap(SeekIndex seekIndex) {}

    @Override
    public void onBitmapDecoded(Bitmap bitmap, ImageSource source) {}

    /**
     * Removes the registration stored under listenerKey in client.listeners, holding that map's
     * lock throughout. The task result is FALSE when nothing was registered. It is TRUE right away
     * when removeWithCallback is false. Otherwise a Binder call is sent that completes the task
     * later.
     */
    public void removeLocationUpdates(
        final LocationClient client,
        final ListenerKey listenerKey,
        final boolean removeWithCallback,
        final TaskCompletionSource completionSource) {
        synchronized (client.listeners) {
            final CallbackRegistration registration =
                    (CallbackRegistration) client.listeners.remove(listenerKey);
            if (registration == null) {
                completionSource.setResult(Boolean.FALSE);
                return;
            }
            final ListenerRef listenerRef =
                    registration.listenerHolder.getListenerRef();
            // The listener and callback references are cleared before any service call, so no
            // further deliveries reach the old listener even if the removal call fails.
            listenerRef.listener = null;
            listenerRef.callback = null;
            if (removeWithCallback) {
                FeatureInfo[] features =
                        client.getAvailableFeatures();
                FeatureInfo callbackFeature = null;
                if (features != null) {
                    // The loop stops at the first feature named location_updates_with_callback. A
                    // null feature array means no such feature was found.
                    for (int i = 0;
                            i < features.length;
                            i++) {
                        FeatureInfo feature = features[i];
                        if ("location_updates_with_callback"
                                .equals(feature.name)) {
                            callbackFeature = feature;
                            break;
                        }
                    }
                }
                // A missing feature, or one with version 0, takes the transaction with code 59 and
                // a status callback. Version 1 or later takes the transaction with code 89 further
                // below.
                if (callbackFeature == null || callbackFeature.getVersion() < 1L) {
                    com.google.android.gms.internal.auth.a_2 service =
                            (LocationServiceProxy)
                                    client.getService();
                    StatusCallbackBinder statusCallback =
                            new StatusCallbackBinder(
                                    completionSource);
                    LocationUpdateRequest request =
                            new LocationUpdateRequest(
                                    2,
                                    null,
                                    null,
                                    registration,
                                    null,
                                    statusCallback,
                                    null);
                    Parcel parcel = Parcel.obtain();
                    // The interface token is written first, as the receiving side checks it before
                    // reading the request.
                    parcel.writeInterfaceToken(service.s);
                    ParcelHelper.writeParcelable(parcel, request);
                    service.R4(parcel, 59);
                    return;
                }
                com.google.android.gms.internal.auth.a_2 service =
                        (LocationServiceProxy) client.getService();
                int identityHashCode = System.identityHashCode(registration);
                // Capacity is the number of digits plus 18, the length of "ILocationCallback@".
                // Hash 12345 gives capacity 23 and the tag "ILocationCallback@12345".
                int hashLength = String.valueOf(identityHashCode).length();
                StringBuilder sb = new StringBuilder(hashLength + 18);
                sb.append("ILocationCallback@")
                        .append(identityHashCode);
                String callbackTag = sb.toString();
                LocationReceiverParcel receiver =
                        new LocationReceiverParcel(
                                2, null, registration, null, callbackTag);
                ResultCallbackBinder resultCallback =
                        new ResultCallbackBinder(
                                Boolean.TRUE,
                                completionSource);
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(service.s);
                ParcelHelper.writeParcelable(parcel, receiver);
                // The result callback is written after the receiver parcelable. It completes the
                // task with TRUE when the service replies.
                parcel.writeStrongBinder(resultCallback);
                service.R4(parcel, 89);
                return;
            }
            // Reached only when removeWithCallback is false: the local registration is gone and no
            // service call is made.
            completionSource.setResult(Boolean.TRUE);
        }
    }

    /**
     * Writes the string as UTF-8 into an okio Buffer and lets PathSupport.toPath parse it.
     * normalize is passed through to toPath.
     */
    public static Path fromString(String str, boolean normalize) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        ByteString slash = PathSupport.SLASH;
        Buffer buffer = new Buffer();
        buffer.writeUtf8(str);
        return PathSupport.toPath(buffer, normalize);
    }

    public static Path fromFile(File file) {
        String separator = Path.DIRECTORY_SEPARATOR;
        // File.toString gives the path as it was given to the File, and fromString then parses it
        // without normalizing.
        String string = file.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString()");
        return fromString(string, false);
    }

    /**
     * A styleResId of 0 is rejected before anything is read. Insets come from attribute indices 0,
     * 2, 1 and 3 as left, top, right and bottom. Colors come from indices 4, 9 and 7, the stroke
     * width from 8, and the shape from 5 and 6 with a fixed corner size of 0.
     */
    public static CalendarItemStyle createStyle(Context context, int styleResId) {
        ArgumentChecks.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
        TypedArray attributes = context.obtainStyledAttributes(styleResId, StyleableAttrs.MaterialCalendarItem);
        int insetLeft = attributes.getDimensionPixelOffset(0, 0);
        int insetTop = attributes.getDimensionPixelOffset(2, 0);
        int insetRight = attributes.getDimensionPixelOffset(1, 0);
        int insetBottom = attributes.getDimensionPixelOffset(3, 0);
        // The arguments are in Rect order: left, top, right, bottom. Index 2 is the top inset and
        // index 1 the right inset.
        Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);
        ColorStateList fillColor =
                ResourceUtils.getColorStateList(context, attributes, 4);
        ColorStateList textColor =
                ResourceUtils.getColorStateList(context, attributes, 9);
        ColorStateList strokeColor =
                ResourceUtils.getColorStateList(context, attributes, 7);
        int strokeWidth =
                attributes.getDimensionPixelSize(8, 0);
        FixedCornerSize cornerSize = new FixedCornerSize(0);
        ProfileStore itemShape = ProfileStore.builder(
                context,
                attributes.getResourceId(5, 0),
                attributes.getResourceId(6, 0),
                cornerSize).build();
        // Recycling must come after the last read from attributes. Any read added below this line
        // would use a recycled TypedArray.
        attributes.recycle();
        CalendarItemStyle style = new CalendarItemStyle(fillColor, textColor, strokeColor, strokeWidth, itemShape, insets);
        // The inset checks run after the style is built, so a negative inset throws only here, and
        // the new style is then discarded.
        ArgumentChecks.checkNonNegative(insets.left);
        ArgumentChecks.checkNonNegative(insets.top);
        ArgumentChecks.checkNonNegative(insets.right);
        ArgumentChecks.checkNonNegative(insets.bottom);
        return style;
    }

}
