/*
 * Shares four untyped fields (value, state, campaignId, isActive) among several unrelated jobs,
 * and the constructor used decides the job by what it stores in them. The roles include a
 * disk-cache editor, a custom-tab intent builder, a background job request builder, an event
 * attribute collector that serializes to JSON, per-table observer counters, a preference-backed
 * string cache, an in-app campaign shown-state updater and a key-value map that schedules disk
 * writes. Each method casts the fields to the types its matching constructor stored, so calling a
 * method on a holder built for another role throws ClassCastException. The table counters and the
 * key-value map lock the holder itself, and the cache editor locks its DiskCache.
 */
package app.inapp2;

import app.attributes.AttributeErrorMessage;
import app.cache.CacheEntry;
import app.cache.DiskCache;
import app.debugger.ActionLogMessage;
import app.debuglog.ContextHelper;
import app.dispatch2.DispatchRunnable;
import app.entity.CampaignEntity;
import app.errors.ErrorCategory;
import app.geo.GeoLocation;
import app.tabs.CustomTabsIntent;
import app.inapp.JobSpec;
import app.inapp4.SdkRegistry;
import logging.GlobalLogger;
import logging.LogInstance;
import app.mapping.MapBuilder;
import app.media.MediaAudioAttributes;
import app.media.TrackFormat;
import app.parser.MessageSupplier;
import app.richpush.RichPushUtils;
import app.scheme.ColorSchemeBuilder;
import sdk.SdkInstance;
import app.session.CampaignUpdateType;
import prefs.PrefsStore;
import app.support3.JobConstraints;
import app.support3.JobData;
import app.support3.JobRequest;
import app.tabs.LocaleTags;
import app.tabs.OptionsFactory;
import app.tabs.ShareIdentity;
import app.task.MediaUtil;
import app.task.TimedQueue;
import app.time.ConditionalPropertyParcel;
import app.tracking.DataUtilsLogLambda;
import kotlin.collections.SetsKt;

import campaign.model.CampaignMeta;
import campaign.model.CampaignState;
import campaign.model.InAppCampaign;

import conditions.LoggingMessageSupplier;

import inapp.InAppRepository;

import keys.KeyValueMap;

import metadata.KeyValueMetadata;

import validation.Checks;

import workers.TaskWorkers;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.Spatializer;
import android.opengl.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.A1_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import measurement.PreferenceSource;
import measurement.SdkLogger;

public final class InAppCampaignHolder {
    /**
     * Main object of the role, for example the Context, the VIEW Intent, the job UUID, the
     * per-table long[] counts, the attribute LinkedHashMap, the CacheEntry, the
     * AtomicMarkableReference to the key-value map or the cached preference string.
     */
    public Object value;
    /**
     * Second object of the role, such as the SdkInstance, the JobSpec, the observed-flag
     * boolean[], the GeoLocation map, the written-flag array, the PreferenceSource or the
     * pending-write AtomicReference.
     */
    public Object state;
    /**
     * Third object of the role; it holds a campaign id only for showCampaign, and otherwise a
     * DiskCache, a tag set, a change-code int[], a Date map, ActivityOptions, key-value metadata
     * or a preference key.
     */
    public Object campaignId;
    /**
     * Role flag: the instant-apps switch for custom tabs, the pending-change marker for table
     * counts, the loaded marker for the stored string, and for showCampaign the setting under
     * which only SELF_HANDLED templates are updated.
     */
    public boolean isActive;
    /** Mock-location role (plugin/devicecheck/DeviceCheckPlugin.java): the app.meta.LocationBuilder feeding this holder. */
    public Object locationBuilder;

    /**
     * Hands this editor back to its owning DiskCache with a false flag; only valid on a holder
     * built from a DiskCache and CacheEntry.
     */
    public void commit() throws IOException {
        DiskCache.completeEdit((DiskCache) this.campaignId, this, false);
    }

    /**
     * Resets matrix to identity, then writes a rotation about the Y axis built from entries 8 and
     * 10 of the rotation matrix, normalized to unit length. Example: rotation[10]=3 and
     * rotation[8]=4 give length 5, so matrix[0]=0.6, matrix[2]=0.8, matrix[8]=-0.8,
     * matrix[10]=0.6. If both entries are 0 the length is 0 and the four entries become NaN.
     */
    public static void orientMatrix(float[] matrix, float[] rotation) {
        Matrix.setIdentityM(matrix, 0);
        float rotZ = rotation[10];
        float rotX = rotation[8];
        float length = (float) Math.sqrt((double) ((rotX * rotX) + (rotZ * rotZ)));
        matrix[0] = rotation[10] / length;
        matrix[2] = rotation[8] / length;
        matrix[8] = (-rotation[8]) / length;
        matrix[10] = rotation[10] / length;
    }

    /**
     * Wraps the bytes in a map that always reports enabled as true.
     */
    public static HashMap enabledPayload(byte[] data) {
        HashMap map = new HashMap<>();
        map.put("enabled", Boolean.TRUE);
        map.put("data", data);
        return map;
    }

    /**
     * Skips null values and blank names; a repeated name replaces the earlier value but keeps its
     * first insertion position in the LinkedHashMap. Any failure, such as a holder of another
     * role, is logged rather than thrown.
     */
    public void putAttribute(Object attributeValue, String attributeName) {
        Intrinsics.checkNotNullParameter(attributeName, "attributeName");
        if (attributeValue != null) {
            try {
                if (!StringsKt.isBlank(attributeName)) {
                    ((LinkedHashMap) this.value).put(attributeName, attributeValue);
                }
            } catch (Throwable e) {
                LogInstance logInstance = GlobalLogger.defaultLogger;
                SdkLogger.log(1, e, null, new AttributeErrorMessage(this, 0), 4);
            }
        }
    }

    /**
     * Adds to the tag set seeded with the worker class name by the Class constructor; a duplicate
     * tag leaves the set unchanged.
     */
    public void addTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        ((Set) this.campaignId).add(tag);
    }

    /**
     * Finishes the VIEW intent of the variant-7 holder and wraps it with launch options. A SESSION
     * extra with a null binder is added only when none exists, so a caller-supplied session is
     * kept.
     */
    public CustomTabsIntent buildCustomTabLaunch() {
        Intent intent = (Intent) this.value;
        boolean hasSession = intent.hasExtra("android.support.customtabs.extra.SESSION");
        Bundle emptyOptions = null;
        if (!hasSession) {
            Bundle sessionBundle = new Bundle();
            sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(sessionBundle);
        }
        // isActive starts true for this role, so instant apps are enabled unless a caller cleared
        // it.
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.isActive);
        ((ColorSchemeBuilder) this.state).getClass();
        intent.putExtras(new Bundle());
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        int sdkInt = Build.VERSION.SDK_INT;
        // The Accept-Language header is added only on API 24 and later, only when locale tags are
        // non-empty, and never over a header the caller already set.
        if (sdkInt >= 24) {
            String languageTags = LocaleTags.defaultTags();
            if (!TextUtils.isEmpty(languageTags)) {
                Bundle headers;
                if (intent.hasExtra("com.android.browser.headers")) {
                    headers = intent.getBundleExtra("com.android.browser.headers");
                } else {
                    headers = new Bundle();
                }
                if (!headers.containsKey("Accept-Language")) {
                    headers.putString("Accept-Language", languageTags);
                    intent.putExtra("com.android.browser.headers", headers);
                }
            }
        }
        if (sdkInt >= 34) {
            // Options are created once and stored in campaignId, so later calls reuse the same
            // ActivityOptions.
            if ((ActivityOptions) this.campaignId == null) {
                this.campaignId = OptionsFactory.makeBasic();
            }
            ShareIdentity.setEnabled((ActivityOptions) this.campaignId, false);
        }
        ActivityOptions options = (ActivityOptions) this.campaignId;
        // Below API 34 with no stored options, the launch carries a null options bundle.
        Bundle optionsBundle = options != null ? options.toBundle() : emptyOptions;
        return new CustomTabsIntent(17, intent, optionsBundle, false);
    }

    /**
     * Builds a JobRequest from the current id, spec and tags, then gives this holder a fresh id
     * and a new spec object so that later edits and builds do not change the returned request.
     * Throws when isActive is set and the spec requires device idle.
     */
    public JobRequest toWorkRequest() {
        if (!this.isActive || !((JobSpec) this.state).constraints.requiresDeviceIdle) {
            JobRequest request = new JobRequest((UUID) this.value, (JobSpec) this.state, (Set) this.campaignId);
            JobConstraints constraints = ((JobSpec) this.state).constraints;
            // True when the spec needs charging, battery-not-low or device idle, or has
            // content-URI triggers on API 24 and later. Example: a spec that only requires
            // charging gives true, so an expedited spec then throws.
            boolean hasUnsupportedConstraints = (Build.VERSION.SDK_INT < 24 || !constraints.hasContentUriTriggers()) && !constraints.requiresBatteryNotLow && !constraints.requiresCharging && !constraints.requiresDeviceIdle ? false : true;
            JobSpec spec = (JobSpec) this.state;
            if (spec.expedited) {
                if (hasUnsupportedConstraints) {
                    throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
                } else if (spec.initialDelay > 0) {
                    throw new IllegalArgumentException("Expedited jobs cannot be delayed");
                }
            }
            // The id is replaced only after the request above has taken the old one.
            UUID randomUUID = UUID.randomUUID();
            Intrinsics.checkNotNullExpressionValue(randomUUID, "randomUUID()");
            this.value = randomUUID;
            String uuid = ((UUID) this.value).toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "id.toString()");
            JobSpec other = (JobSpec) this.state;
            Intrinsics.checkNotNullParameter(other, "other");
            int workState = other.state;
            JobData input = other.input;
            JobData inputCopy = new JobData(input);
            JobData output = other.output;
            JobData outputCopy = new JobData(output);
            long initialDelay = other.initialDelay;
            JobConstraints otherConstraints = other.constraints;
            String workerClassName = other.workerClassName;
            // Copy of the spec under the new id
            this.state = new JobSpec(uuid, workState, workerClassName, other.inputMergerClassName, inputCopy, outputCopy, initialDelay, other.intervalDuration, other.flexDuration, new JobConstraints(otherConstraints), other.runAttemptCount, other.backoffPolicy, other.backoffDelayDuration, other.lastEnqueueTime, other.minimumRetentionDuration, other.scheduleRequestedAt, other.expedited, other.outOfQuotaPolicy, other.periodCount, other.nextScheduleTimeOverride, other.overrideGeneration, other.stopReason, 524288);
            return request;
        }
        throw new IllegalArgumentException("Cannot set backoff criteria on an idle mode job");
    }

    /**
     * Asks the platform Spatializer whether 16-bit PCM (encoding 2) with this track's channel
     * layout and rate can be spatialized. A channel count with no known mask returns false without
     * asking the platform.
     */
    public boolean canBeSpatialized(MediaAudioAttributes audioAttributes, TrackFormat format) {
        boolean isEac3Joc = "audio/eac3-joc".equals(format.sampleMimeType);
        int channelCount = format.channelCount;
        // E-AC3 JOC with 16 channels is looked up as 12 channels
        int channelMask = MediaUtil.channelMaskFor(isEac3Joc && channelCount == 16 ? 12 : channelCount);
        if (channelMask == 0) {
            return false;
        }
        AudioFormat.Builder builder = new AudioFormat.Builder().setEncoding(2).setChannelMask(channelMask);
        int sampleRate = format.sampleRate;
        // -1 means the rate is unknown, so the builder keeps its default rate.
        if (sampleRate != -1) {
            builder.setSampleRate(sampleRate);
        }
        return ((Spatializer) this.value).canBeSpatialized((AudioAttributes) audioAttributes.platformAttributes().attributes, builder.build());
    }

    /**
     * Sorts each collected attribute by type, then emits a JSON object with EVENT_ATTRS,
     * EVENT_ATTRS_CUST, the two time fields and, when E is false, N_I_E. Dates and locations are
     * gathered in the state and campaignId maps first and are appended afterwards as arrays under
     * "timestamp" and "location".
     */
    public JSONObject toJson() throws JSONException {
        A1_2 attributeBuilder = new A1_2(6);
        Iterator it = ((LinkedHashMap) this.value).entrySet().iterator();
        while (true) {
            // Reset for each entry, so one unsupported value does not affect the next.
            boolean supported = false;
            if (!it.hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            try {
                LogInstance logInstance = GlobalLogger.defaultLogger;
                SdkLogger.log(0, null, null, new MessageSupplier(this, key, value), 7);
                // A null value throws here; the catch below logs it and moves on to the next
                // entry.
                Intrinsics.checkNotNullParameter(value, "attributeValue");
                if ((value instanceof String) || (value instanceof Integer) || (value instanceof Long) || (value instanceof Double) || (value instanceof Float) || (value instanceof Boolean) || (value instanceof Date) || (value instanceof GeoLocation) || (value instanceof JSONArray) || (value instanceof JSONObject) || (value instanceof Location)) {
                    supported = true;
                }
                // Unsupported types are dropped from the output and reported as warnings instead
                // of failing the whole event.
                if (!supported) {
                    SdkLogger.log(1, null, null, new LoggingMessageSupplier(this, 8, key), 6);
                    RichPushUtils.logValidatedException(new UnsupportedOperationException("Passed datatype for " + key + " isn't supported as a property"), ErrorCategory.WARNING);
                } else if (value instanceof GeoLocation) {
                    ((LinkedHashMap) this.state).put(key, value);
                } else if (value instanceof Location) {
                    double latitude = ((Location) value).getLatitude();
                    double longitude = ((Location) value).getLongitude();
                    ((LinkedHashMap) this.state).put(key, new GeoLocation(latitude, longitude));
                } else if (value instanceof Date) {
                    ((LinkedHashMap) this.campaignId).put(key, value);
                } else if (value instanceof JSONArray) {
                    attributeBuilder.h(ContextHelper.convertArray((JSONArray) value), key);
                } else if (value instanceof JSONObject) {
                    attributeBuilder.h(ContextHelper.jsonToMap((JSONObject) value), key);
                } else {
                    attributeBuilder.h(value, key);
                }
            } catch (Throwable e) {
                LogInstance logInstance2 = GlobalLogger.defaultLogger;
                SdkLogger.log(1, e, null, new AttributeErrorMessage(this, 1), 4);
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) ((LinkedHashMap) this.campaignId).entrySet()) {
            String attrName = (String) entry2.getKey();
            Date attrValue = (Date) entry2.getValue();
            Intrinsics.checkNotNullParameter(attrName, "attrName");
            Intrinsics.checkNotNullParameter(attrValue, "attrValue");
            try {
                JSONObject customAttributes = (JSONObject) attributeBuilder.G;
                JSONArray timestamps;
                if (customAttributes.has("timestamp")) {
                    timestamps = customAttributes.getJSONArray("timestamp");
                } else {
                    timestamps = new JSONArray();
                }
                // Names are trimmed. Example: name " signup " with a Date of 1000 ms appends
                // {"signup":1000} to the timestamp array.
                JSONObject timestampObject = new JSONObject().put(StringsKt.trim(attrName).toString(), attrValue.getTime());
                timestamps.put(timestampObject);
                customAttributes.put("timestamp", timestamps);
            } catch (Throwable e2) {
                LogInstance logInstance3 = GlobalLogger.defaultLogger;
                SdkLogger.log(1, e2, null, new DataUtilsLogLambda(attributeBuilder, 6), 4);
            }
        }
        Iterator locationIterator = ((LinkedHashMap) this.state).entrySet().iterator();
        while (locationIterator.hasNext()) {
            Map.Entry locationEntry = (Map.Entry) locationIterator.next();
            String attrName = (String) locationEntry.getKey();
            GeoLocation attributeValue = (GeoLocation) locationEntry.getValue();
            Intrinsics.checkNotNullParameter(attrName, "attrName");
            Intrinsics.checkNotNullParameter(attributeValue, "attrValue");
            try {
                JSONObject customAttributes = (JSONObject) attributeBuilder.G;
                JSONArray latLongObjectsArray;
                if (customAttributes.has("location")) {
                    latLongObjectsArray = customAttributes.getJSONArray("location");
                } else {
                    latLongObjectsArray = new JSONArray();
                }
                // Example: latitude 12.5 and longitude 77.25 under "home" append
                // {"home":"12.5,77.25"} to the location array.
                JSONObject latLongObject = new JSONObject().put(StringsKt.trim(attrName).toString(), attributeValue.latitude + "," + attributeValue.longitude);
                latLongObjectsArray.put(latLongObject);
                customAttributes.put("location", latLongObjectsArray);
            } catch (Throwable th) {
                LogInstance logInstance5 = GlobalLogger.defaultLogger;
                SdkLogger.log(1, th, null, new DataUtilsLogLambda(attributeBuilder, 7), 4);
            }
        }
        // Clearing E here is what later adds N_I_E to the result.
        if (!this.isActive) {
            attributeBuilder.E = false;
        }
        JSONObject result = new JSONObject();
        JSONObject attributes = (JSONObject) attributeBuilder.F;
        boolean addEmptyAttributes;
        // If both attribute objects are empty, an empty EVENT_ATTRS is still written so that the
        // key is always present.
        if (attributes.length() > 0) {
            result.put("EVENT_ATTRS", attributes.toString());
            addEmptyAttributes = false;
        } else {
            addEmptyAttributes = true;
        }
        if (((JSONObject) attributeBuilder.G).length() > 0) {
            result.put("EVENT_ATTRS_CUST", ((JSONObject) attributeBuilder.G).toString());
            addEmptyAttributes = false;
        }
        if (addEmptyAttributes) {
            result.put("EVENT_ATTRS", new JSONObject().toString());
        }
        result.put("EVENT_G_TIME", String.valueOf(System.currentTimeMillis())).put("EVENT_L_TIME", ConditionalPropertyParcel.localDateTime());
        if (!attributeBuilder.E) {
            result.put("N_I_E", 1);
        }
        return result;
    }

    /**
     * Returns null unless some count crossed zero since the last call. Otherwise it computes a
     * code for every table against the last observed flags, updates those flags, clears the
     * pending marker and returns a copy so callers cannot alter the internal array. Example:
     * counts [2,0] with flags [false,true] give [1,2].
     */
    public int[] getChangedTableIds() {
        int[] changes = null;
        boolean observed;
        synchronized (this) {
            if (this.isActive) {
                int tableCount = ((long[]) this.value).length;
                for (int i = 0; i < tableCount; i++) {
                    if (((long[]) this.value)[i] > 0) {
                        observed = true;
                    } else {
                        observed = false;
                    }
                    // 1: now observed, 2: no longer observed, 0: unchanged
                    if (observed != ((boolean[]) this.state)[i]) {
                        ((int[]) this.campaignId)[i] = observed ? 1 : 2;
                    } else {
                        ((int[]) this.campaignId)[i] = 0;
                    }
                    ((boolean[]) this.state)[i] = observed;
                }
                this.isActive = false;
                changes = ((int[]) this.campaignId).clone();
            }
        }
        return changes;
    }

    /**
     * Only a count moving from 0 to 1 sets the pending marker and returns true. Example:
     * counts[3]=0 becomes 1 and returns true; a second call makes it 2 and returns false. A
     * repeated id is counted twice, and an out-of-range id throws after the earlier ids were
     * already counted.
     */
    public boolean incrementTables(int... tableIds) {
        Intrinsics.checkNotNullParameter(tableIds, "tableIds");
        boolean changed = false;
        synchronized (this) {
            for (int tableId : tableIds) {
                long[] counts = (long[]) this.value;
                long previous = counts[tableId];
                counts[tableId] = 1 + previous;
                if (previous == 0) {
                    changed = true;
                    this.isActive = true;
                }
            }
        }
        return changed;
    }

    /**
     * Only a count moving from 1 to 0 sets the pending marker and returns true, so
     * getChangedTableIds later reports that table as no longer observed (2).
     */
    public boolean decrementTables(int... tableIds) {
        Intrinsics.checkNotNullParameter(tableIds, "tableIds");
        boolean changed = false;
        synchronized (this) {
            for (int tableId : tableIds) {
                long[] counts = (long[]) this.value;
                long previous = counts[tableId];
                counts[tableId] = previous - 1;
                if (previous == 1) {
                    changed = true;
                    this.isActive = true;
                }
            }
        }
        return changed;
    }

    /**
     * Converts the delay to milliseconds, then rejects a delay that, added to the current time,
     * would pass Long.MAX_VALUE.
     */
    public void setInitialDelay(long duration, TimeUnit timeUnit) {
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        ((JobSpec) this.state).initialDelay = timeUnit.toMillis(duration);
        if (Long.MAX_VALUE - System.currentTimeMillis() <= ((JobSpec) this.state).initialDelay) {
            throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
        }
    }

    /**
     * Returns the first dirty file under the cache lock, and only to the editor that currently
     * owns the entry; any other caller gets IllegalStateException. For a never-published entry,
     * slot 0 is marked as written. The cache directory is recreated if it has been deleted.
     */
    public File getEditFile() {
        File file;
        DiskCache cache = (DiskCache) this.campaignId;
        synchronized (cache) {
            CacheEntry entry = (CacheEntry) this.value;
            if (entry.currentEditor == this) {
                if (!entry.readable) {
                    ((boolean[]) this.state)[0] = true;
                }
                file = ((CacheEntry) this.value).dirtyFiles[0];
                if (!((DiskCache) this.campaignId).directory.exists()) {
                    ((DiskCache) this.campaignId).directory.mkdirs();
                }
            } else {
                throw new IllegalStateException();
            }
        }
        return file;
    }

    /**
     * Loads the campaign and, unless isActive is set and the template is not SELF_HANDLED, records
     * the last shown time, increments the show count and refreshes the cache. A missing campaign
     * does nothing, and any exception is logged rather than thrown.
     */
    public void showCampaign() {
        SdkInstance sdkInstance = (SdkInstance) this.state;
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new UpdateCampaignStateLogger(this, 0), 7);
            long currentTime = ContextHelper.currentMillis();
            LinkedHashMap instances = SdkRegistry.instances;
            InAppRepository repository = SdkRegistry.getRepository((Context) this.value, sdkInstance);
            CampaignEntity campaignEntity = repository.getCampaignEntity((String) this.campaignId);
            if (campaignEntity == null) {
                return;
            }
            InAppCampaign campaign = MapBuilder.toCampaign(campaignEntity);
            boolean isActive = this.isActive;
            CampaignMeta meta = campaign.campaignMeta;
            if (!isActive || meta.templateType.equals("SELF_HANDLED")) {
                ((PrefsStore) repository.localRepository.preferences).preferences.putLong(currentTime, "MOE_LAST_IN_APP_SHOWN_TIME");
                CampaignState old = campaign.campaignState;
                // The clicked flag is carried over. Example: showCount 2 becomes 3 with the shown
                // time set to now.
                int updatedCount = repository.updateCampaignState(new CampaignState(old.showCount + 1L, currentTime, old.isClicked), meta.campaignId);
                repository.refreshCache();
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new ActionLogMessage(updatedCount, 1, this), 7);
                return;
            }
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new UpdateCampaignStateLogger(this, 1), 7);
        } catch (Exception e) {
            GlobalLogger.log(sdkInstance.logger, 1, e, null, new UpdateCampaignStateLogger(this, 2), 4);
        }
    }

    /**
     * Returns false without scheduling when putEntry reports no change. Otherwise it marks the map
     * dirty and makes sure at most one write runnable is pending: only the caller that swaps null
     * for its runnable submits it to the disk-write worker, and the others return because the
     * pending write is already queued.
     */
    public boolean tryUpdateEntry(String key, String entryValue) {
        synchronized (this) {
            KeyValueMap currentMap = (KeyValueMap) ((AtomicMarkableReference) this.value).getReference();
            if (currentMap.putEntry(key, entryValue)) {
                AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) this.value;
                atomicMarkableReference.set((KeyValueMap) atomicMarkableReference.getReference(), true);
            } else {
                return false;
            }
        }
        DispatchRunnable dispatchRunnable = new DispatchRunnable(28, this);
        AtomicReference atomicReference = (AtomicReference) this.state;
        // The loop retries only when the swap failed but the slot is null again by the time it is
        // read back.
        while (!atomicReference.compareAndSet((Object) null, dispatchRunnable)) {
            if (atomicReference.get() != null) {
                return true;
            }
        }
        ((TaskWorkers) ((KeyValueMetadata) this.campaignId).workers).diskWriteWorker.submit(dispatchRunnable);
        return true;
    }

    /**
     * Reads the preference once and then serves the cached value, so later outside changes to that
     * key are not seen; an absent key gives null.
     */
    public String getStoredValue() {
        if (!this.isActive) {
            this.isActive = true;
            this.value = ((PreferenceSource) this.state).getPreferences().getString((String) this.campaignId, (String) null);
        }
        return (String) this.value;
    }

    /**
     * apply() writes in the background, but the field is updated at once, so a following
     * getStoredValue returns newValue.
     */
    public void setStoredValue(String newValue) {
        SharedPreferences.Editor editor = ((PreferenceSource) this.state).getPreferences().edit();
        editor.putString((String) this.campaignId, newValue);
        editor.apply();
        this.value = newValue;
    }

    /**
     * The key is passed to Checks.checkNotEmpty before it is stored; the value is loaded lazily by
     * getStoredValue.
     */
    public InAppCampaignHolder(PreferenceSource preferenceSource, String key) {
        this.state = preferenceSource;
        Checks.checkNotEmpty(key);
        this.campaignId = key;
    }

    /**
     * Holder for showCampaign, where isActive selects the update rule described there.
     */
    public InAppCampaignHolder(Context context, SdkInstance sdkInstance, String campaignId, boolean isActive) {
        CampaignUpdateType updateType = CampaignUpdateType.SHOWN;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        this.value = context;
        this.state = sdkInstance;
        this.campaignId = campaignId;
        this.isActive = isActive;
    }

    public InAppCampaignHolder() {
    }

    /**
     * The reference mark starts false, meaning nothing is unsaved yet, and the write slot starts
     * null so that the first tryUpdateEntry can claim it. The map is built with 8192 when
     * isInternal, otherwise 1024.
     */
    public InAppCampaignHolder(KeyValueMetadata metadata, boolean isInternal) {
        this.campaignId = metadata;
        this.state = new AtomicReference((Object) null);
        this.isActive = isInternal;
        KeyValueMap keyValueMap = new KeyValueMap(isInternal ? 8192 : 1024);
        this.value = new AtomicMarkableReference(keyValueMap, false);
    }

    /**
     * Variant 7 makes the custom-tab builder with instant apps on; any other variant makes the
     * table counters, flags and change codes, all of the given size.
     */
    public InAppCampaignHolder(int size, int variant) {
        switch (variant) {
            case 7:
                this.value = new Intent("android.intent.action.VIEW");
                this.state = new ColorSchemeBuilder(22);
                this.isActive = true;
                return;
            default:
                this.value = new long[size];
                this.state = new boolean[size];
                this.campaignId = new int[size];
                return;
        }
    }

    /**
     * marker only selects this overload and is never read. Case 6 makes two 4x4 float matrices and
     * a TimedQueue, 7 the custom-tab builder, and any other value the three attribute maps used by
     * toJson.
     */
    public InAppCampaignHolder(int i, byte marker) {
        switch (i) {
            case 6:
                this.value = new float[16];
                this.state = new float[16];
                this.campaignId = new TimedQueue();
                return;
            case 7:
                this.value = new Intent("android.intent.action.VIEW");
                this.state = new ColorSchemeBuilder(22);
                this.isActive = true;
                return;
            default:
                this.value = new LinkedHashMap<>();
                this.state = new LinkedHashMap<>();
                this.campaignId = new LinkedHashMap<>();
                this.isActive = true;
                return;
        }
    }

    /**
     * Starts a job with a random id, a spec naming the worker class and a tag set holding that
     * class name.
     */
    public InAppCampaignHolder(Class cls) {
        UUID randomUUID = UUID.randomUUID();
        Intrinsics.checkNotNullExpressionValue(randomUUID, "randomUUID()");
        this.value = randomUUID;
        String uuid = ((UUID) this.value).toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "id.toString()");
        this.state = new JobSpec(uuid, 0, cls.getName(), (String) null, (JobData) null, (JobData) null, 0, 0, 0, (JobConstraints) null, 0, 0, 0, 0, 0, 0, false, 0, 0, 0, 0, 0, 8388602);
        this.campaignId = SetsKt.mutableSetOf(new String[]{cls.getName()});
    }

    public InAppCampaignHolder(DiskCache cache, CacheEntry entry) {
        this.campaignId = cache;
        this.value = entry;
        // Entries that are already readable need no written-flags; otherwise there is one flag per
        // value slot for getEditFile to set.
        this.state = entry.readable ? null : new boolean[cache.valueCount];
    }
}
