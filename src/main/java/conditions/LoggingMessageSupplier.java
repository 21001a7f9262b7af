/*
 * Builds one diagnostic text per call to invoke(), chosen by the index given at construction;
 * owner and value are stored as Object and cast inside the selected case to the types that case
 * expects. A mismatch between index and the objects passed is therefore not caught when the
 * supplier is made but surfaces as a ClassCastException when invoke() runs. Most cases return a
 * String; case 19 instead performs work and returns Unit.INSTANCE. Any index outside 0 to 28
 * reaches the default case.
 */
package conditions;

import display.TestInAppDisplay;

import kotlinx.serialization.json.JsonElement;

import kotlin.Unit;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.m_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.y0_2;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sync.log.ReportsHandler;

import io.sentry.android.core.x_2;
import io.sentry.h1_2;
import io.sentry.internal.debugmeta.c_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

import local.DataStorage;

import integration.DeviceType;
import integration.IntegrationMeta;

import app.profile.ProfileHelper;
import app.core.repository.SdkRepository;
import app.inapp.DatabaseRefHolder;
import text.LogMessageBuilder;
import entity.AttributeEntity;
import models.CampaignData;
import nortavan.NortaVanHelper;
import entities.TestInAppBatch;
import app.inapp2.InAppCampaignHolder;
import core.rest.AuthorityManager;
import app.network.model.Authority;
import app.inapp.storage.Marshaller;
import storage.PreferenceState;
import analytics.session.SessionHandler;
import dbhelper.DatabaseHelper;
import plugin.PluginSelfHandledInAppListener;
import app.plugin.PendingTaskQueue;
import selfhandled.SelfHandledData;
import modules.ModuleStatus;
import install.InstallStatus;
import device.DeviceAddHandler;
import utils.CoreUtility;
import push.PushHandler;
import batch.BatchHelper;
import app.meta.BatchCreationMeta;
import app.meta.DataTrackingHandler;
import app.meta.IntegratedModuleBatchMeta;
import app.meta.SyncMeta;
import config.PushConfig;
import images.WhereClause;

import kotlin.jvm.functions.Function0;

/**
 * Lazily builds a log message; the index selects which message and how owner and value are read.
 */
public final class LoggingMessageSupplier extends Lambda<Object> implements Function0<Object> {
    /**
     * Selects the switch case in invoke(); fixed for the supplier's lifetime since the field is
     * final.
     */
    public final int index;
    /**
     * Receiver whose type depends on index; most cases only null-check it, but cases 14, 15, 19
     * and 24 read fields from it and case 18 prints it.
     */
    public final Object owner;
    /**
     * Datum placed into the message; its expected type also depends on index, for example a String
     * for cases 1, 3 and 8.
     */
    public final Object value;

    /**
     * super(0) sets the lambda arity to zero, matching Function0; no check of index against owner
     * or value happens here.
     */
    public LoggingMessageSupplier(Object owner, int index, Object value) {
        super(0);
        this.index = index;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                ((ProfileHelper) owner).getClass();
                return "ConditionEvaluator_StringEvaluator evaluate(): " + ((JsonElement) value);
            case 1:
                ((SdkRepository) owner).getClass();
                return "Core_CoreRepository syncReports() : Syncing reports: requestId: " + ((String) value);
            case 2:
                ((DatabaseRefHolder) owner).getClass();
                return "InApp_8.8.1_ApiManager appendDeviceTypeIfRequired(): Appending Device Type - " + ((DeviceType) value) + " to the request";
            case 3:
                // Cases 3, 8 and 21 share this shape: a prefix in a StringBuilder, then
                // LogMessageBuilder.build with the String value and a suffix, whose result is
                // returned.
                StringBuilder sb = new StringBuilder("InApp_8.8.1_ApiManager appendOSTypeIfRequired(): Appending OS Type - ");
                ((DatabaseRefHolder) owner).getClass();
                return LogMessageBuilder.build(sb, (String) value, " to the request");
            case 4:
                ((DataStorage) owner).getClass();
                return "Core_LocalRepositoryImpl addOrUpdateAttribute() : Attribute: " + ((AttributeEntity) value);
            case 5:
                ((DataStorage) owner).getClass();
                return "Core_LocalRepositoryImpl addOrUpdateDeviceAttribute() : " + ((h1_2) value);
            case 6:
                ((TestInAppDisplay) owner).getClass();
                return "InApp_8.8.1_ShowNortaVan displayNortaVanIfPossible() : payload: " + ((CampaignData) value);
            case 7:
                NortaVanHelper nortaVanHelper = (NortaVanHelper) owner;
                nortaVanHelper.getClass();
                TestInAppBatch batch = (TestInAppBatch) value;
                StringBuilder batchMessage = new StringBuilder("InApp_8.8.1_NortaVanHelper syncData() : Syncing batch, batch-id: ");
                // Null-checks the batch before batchId is read, so a null value fails with
                // NullPointerException.
                batch.getClass();
                batchMessage.append(batch.batchId);
                return batchMessage.toString();
            case 8:
                StringBuilder propertyMessage = new StringBuilder("Core_Properties processObjectAttribute() : Passed datatype for ");
                ((InAppCampaignHolder) owner).getClass();
                return LogMessageBuilder.build(propertyMessage, (String) value, " isn't supported.");
            case 9:
                ((AuthorityManager) owner).getClass();
                // value is an ObjectRef whose element must be a List of Authority; only the first
                // entry's url is logged, and an empty list throws IndexOutOfBoundsException from
                // get(0).
                return "Core_AuthorityHandler getNonBlockedAuthority(): " + ((Authority) ((List) ((ObjectRef) value).element).get(0)).url;
            case 10:
                ((AuthorityManager) owner).getClass();
                // The list is rendered with its toString, so two entries a and b give "[a, b]".
                return "Core_AuthorityHandler updateAuthorityFromServer(): new authorities " + ((ArrayList) value);
            case 11:
                ((Marshaller) owner).getClass();
                return "Core_EncryptionHandler onStorageEncryptionDisabled() : Storage Encryption is disabled, will clear the shared pref: " + ((PreferenceState) value);
            case 12:
                ((c_2) owner).getClass();
                return "Core_MigrationHandler getCurrentSharedPreference(): currentState = " + ((PreferenceState) value);
            case 13:
                ((SessionHandler) owner).getClass();
                // concat needs a non-null argument, so a null String taken from value throws
                // NullPointerException rather than printing "null".
                return "Core_AnalyticsHandler onActivityStart() : Will try to process traffic information ".concat((String) ((x_2) value).D);
            case 14:
                DatabaseHelper databaseHelper = (DatabaseHelper) owner;
                // No getClass() here; reading tag from a null owner throws NullPointerException
                // anyway. value is appended with +, so a null value prints as "null".
                return ((String) databaseHelper.tag) + " copyUniqueIdToPreference() : " + ((String) value);
            case 15:
                // The ObjectRef element is appended as is, so any type works and a null element
                // prints "null".
                return ((String) ((DatabaseHelper) owner).tag) + " onUpgrade() : upgrading to " + ((ObjectRef) value).element;
            case 16:
                ((PluginSelfHandledInAppListener) owner).getClass();
                return "MoEPluginBase_4.3.0_PluginSelfHandledInAppListener onSelfHandledAvailable(): " + ((SelfHandledData) value);
            case 17:
                ((PendingTaskQueue) owner).getClass();
                return "CallbackHandler onFrameworkDetached() : " + ((String) value);
            case 18:
                // owner is an IntegrationMeta here and is printed via its toString rather than
                // null-checked; a null owner prints "null".
                return "MoEPluginBase_4.3.0__PluginHelper addIntegrationMeta() : integrationMeta: " + ((IntegrationMeta) owner)
                        + ", appId: " + ((String) value);
            case 19:
                // Unlike the other cases, this one has side effects. Level 2 is Log.VERBOSE, so
                // the line is logged only when verbose logging is enabled for the tag. It returns
                // Unit.INSTANCE, not a message.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Animating to start");
                }
                n_2 effect = (n_2) owner;
                y0_2 impl = effect.f;
                Object transition = effect.q;
                // Throws if effect.q is null, before impl.d is called, so nothing is started
                // without that object.
                Intrinsics.checkNotNull(transition);
                impl.d(transition, new m_2(effect, (ViewGroup) value));
                return Unit.INSTANCE;
            case 20:
                DataTrackingHandler handler = (DataTrackingHandler) owner;
                handler.getClass();
                return "Core_DataTrackingHandler trackInstallOrUpdate() : Status: " + ((InstallStatus) value);
            case 21:
                StringBuilder eventMessage = new StringBuilder("Core_DataTrackingHandler trackWhitelistedEventIfRequired() : Cannot track event ");
                ((DataTrackingHandler) owner).getClass();
                return LogMessageBuilder.build(eventMessage, (String) value, ", not whitelisted.");
            case 22:
                ((DeviceAddHandler) owner).getClass();
                return "Core_DeviceAddHandler processPendingRequestIfRequired() : " + ((ModuleStatus) value);
            case 23:
                ((CoreUtility) owner).getClass();
                // Arrays.toString renders {"a.B", "c.D"} as "[a.B, c.D]" and a null array as
                // "null"; it never returns null, so the following check cannot fail.
                String arrays = Arrays.toString((String[]) value);
                Intrinsics.checkNotNullExpressionValue(arrays, "toString(...)");
                return "Core_CoreUtility verifyClassOnPath() : One of the " + arrays + " not found.";
            case 24:
                return ((PushHandler) owner).tag + " isSelfHandledForegroundPush() : " + ((Bundle) value);
            case 25:
                ((BatchHelper) owner).getClass();
                StringBuilder ordinal = new StringBuilder("Core_BatchHelper createBatchesForDataPoints() : dropping event ");
                // A null value throws NullPointerException here when details is read.
                ordinal.append(((entity.DataPointEntity) value).details);
                ordinal.append(" due of size limitation");
                return ordinal.toString();
            case 26:
                ((BatchHelper) owner).getClass();
                IntegratedModuleBatchMeta meta = (IntegratedModuleBatchMeta) value;
                StringBuilder versionMessage = new StringBuilder("Core_BatchHelper getIntegratedModuleMeta() : lastIntegratedModulesSyncVersion = ");
                // Null-checks meta before its fields are read. Example: sync version 3 and
                // versionCode 5 give "lastIntegratedModulesSyncVersion = 3, currentVersion =  5"
                // after the prefix.
                meta.getClass();
                versionMessage.append(meta.lastIntegratedModulesSyncVersion);
                versionMessage.append(", currentVersion =  ");
                versionMessage.append(meta.appMeta.versionCode);
                return versionMessage.toString();
            case 27:
                ReportsHandler reportsHandler = (ReportsHandler) owner;
                reportsHandler.getClass();
                // JSONArray's toString gives compact JSON text, for example ["a",1].
                return "Core_ReportsHandler addRetryReason() : retryReason: " + ((JSONArray) value);
            case 28:
                ((PushConfig) owner).getClass();
                return "Core_SyncHandler scheduleDataSending() : Sync Meta " + ((SyncMeta) value);
            default:
                // Every index not matched above, including negatives, lands here and needs a
                // WhereClause owner and a String value; concat throws NullPointerException for a
                // null value.
                WhereClause whereClause = (WhereClause) owner;
                whereClause.getClass();
                return "PushBase_8.4.0_ImageHelper getBitmapFromUrl(): Downloading Image - ".concat((String) value);
        }
    }
}
