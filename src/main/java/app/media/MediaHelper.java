/*
 * Gathers unrelated helpers behind one class that implements many small interfaces, so one
 * instance can serve as filter evaluator, codec factory, bitmap source, loader factory and object
 * constructor. The int kind set at construction is the only instance state, and only construct and
 * getValue branch on it. Most logic sits in evaluate, which turns a JSON node into ConditionValue
 * items and tests them against a filter, and in deleteSpanText, which widens a deletion around the
 * cursor to whole EmojiGlyphSpan ranges. The rest are thin wrappers over platform calls such as
 * MediaCodec setup, Parcel marshalling and Bitmap creation.
 */
package app.media;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Trace;
import android.text.Editable;
import android.text.Selection;
import android.util.Base64;

import app.model.FilterOwner;

import bitmaps.BitmapProvider;

import bundles.BundleMapper;

import filters.Condition;
import filters.FilterOperator;
import campaigns.MatchMode;

import codec.CodecAdapter;
import codec.CodecAdapterFactory;
import codec.CodecConfiguration;

import codecadapters.SynchronousCodecAdapter;

import com.google.android.gms.internal.measurement.A3_2;
import com.google.android.gms.internal.measurement.B3_2;
import com.google.android.gms.internal.measurement.I3_2;
import com.google.android.gms.internal.measurement.K3_2;
import com.google.android.gms.internal.measurement.S2_2;
import com.google.android.gms.internal.measurement.U2_2;
import com.google.android.gms.internal.measurement.W1_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.k4;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.internal.measurement.z3_2;
import com.google.common.collect.ImmutableList;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import conditions.ConditionEvaluator;
import conditions.StringArrayEvaluatorMessages;

import conditionvalues.ConditionValue;

import modules.ResponseCallback;
import modules.VersionSource;

import emoji.EmojiGlyphSpan;

import callbacks.EventListener;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.json.JsonElement;
import json.JsonNodeArray;
import json.JsonNodes;

import logging.GlobalLogger;
import logging.LogInstance;

import logins.LoginLogging;

import logmessages.BlankIdLogMessage;
import logmessages.FilterLogMessage;

import measurement.ConfigSource;
import measurement.ExperimentFlags;
import measurement.ExperimentListener;
import measurement.SdkLogger;

import modelloading.DataLoader;
import modelloading.LoaderFactory;
import modelloading.LoaderRegistry;
import modelloading.UrlSource;

import modules.ModuleSelection;

import org.json.JSONArray;
import org.json.JSONObject;

import policy.ConnectionPolicy;
import policy.PolicyParser;
import policy.StalenessPolicy;

import ratelimits.RateLimit;

import services.ServiceHolder;

import streamloaders.StreamDataLoader;

import suppliers.ValueSupplier;

import tasks.EvaluateTask;

import kotlin.text.StringsKt;

import textinput.BatchEditConnection;

import videodecoding.RetrieverInitializer;

public class MediaHelper implements PolicyParser, ConditionEvaluator, CodecAdapterFactory, EventListener, ResponseCallback, BitmapProvider, ObjectConstructor, LoaderFactory, RetrieverInitializer, ValueSupplier, ExperimentListener {

    /**
     * Selects behaviour in construct (15 gives a TreeSet) and getValue (24 to 28 pick distinct
     * values); every other method ignores it.
     */
    public final int kind;

    public MediaHelper(final int kind) {
        this.kind = kind;
    }

    /**
     * Fixes kind at 4, which falls to the default branch in both construct and getValue; the
     * context is not stored in any field.
     */
    public MediaHelper(Context context) {
        kind = 4;
        context.getApplicationContext();
    }

    /**
     * True only when the calling thread's looper is the main looper; a thread with no looper gets
     * null from myLooper and so false.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Builds a Bundle holding the id and the current wall-clock time in milliseconds; the method,
     * result, error and extras keys are set to empty strings rather than left absent, so every key
     * is present in the bundle.
     */
    public static final Bundle createAuthLoggerBundle(String authLoggerId) {
        int mode = LoginLogging.mode;
        Bundle bundle = new Bundle();
        bundle.putLong("1_timestamp_ms", System.currentTimeMillis());
        bundle.putString("0_auth_logger_id", authLoggerId);
        bundle.putString("3_method", "");
        bundle.putString("2_result", "");
        bundle.putString("5_error_message", "");
        bundle.putString("4_error_code", "");
        bundle.putString("6_extras", "");
        return bundle;
    }

    /**
     * Converts each item to a Bundle with the mapper, stores that list under "c" and value under
     * "d", writes the one outer Bundle into a pooled Parcel and returns its raw bytes; an empty
     * items list still yields a bundle with an empty "c" list.
     */
    public static byte[] marshallBundles(ImmutableList<?> items, long value) {
        BundleMapper mapper = new BundleMapper(18);
        // Capacity is preset to the item count, since exactly one Bundle is added per item.
        ArrayList list = new ArrayList<>(items.size());
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            list.add((Bundle) mapper.apply(iterator.next()));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", list);
        bundle.putLong("d", value);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] bytes = parcel.marshall();
        // Recycling happens only after marshall has produced the bytes; the parcel must not be
        // touched after this.
        parcel.recycle();
        return bytes;
    }

    // condition evaluator

    @Override
    public boolean evaluate(final Condition campaignAttributeFilter, final JsonElement node) {
        // Reads node as a JSON array and tests each element against the filter's value with the
        // chosen operator and match mode; defMsg holds the result and starts false. A filter
        // missing its value or caseSensitive flag short-circuits before node is read.
        Intrinsics.checkNotNullParameter(campaignAttributeFilter, "campaignAttributeFilter");
        SdkLogger.log(new EvaluateTask(this, 1, node));
        boolean defMsg = false;
        final FilterOperator operator = campaignAttributeFilter.operator;
        final JsonElement value = campaignAttributeFilter.value;
        final Boolean boolValue = campaignAttributeFilter.caseSensitive;
        // With nothing to compare against, only an EXISTS filter passes; every other operator
        // returns false.
        if (value == null || boolValue == null) {
            SdkLogger.log(new StringArrayEvaluatorMessages(this, 0));
            return operator == FilterOperator.EXISTS;
        }
        // ignoreMatchMode forces ANY_OF and a missing mode also falls back to ANY_OF, so matchMode
        // is never null below.
        MatchMode matchMode = campaignAttributeFilter.ignoreMatchMode ? MatchMode.ANY_OF : campaignAttributeFilter.matchMode;
        if (matchMode == null) {
            matchMode = MatchMode.ANY_OF;
        }
        // Each element's content is wrapped with the caseSensitive flag, and each expected string
        // below goes through W1_2.W with the same flag, so both sides are prepared alike before
        // the string tests, which themselves never ignore case.
        final JsonNodeArray array = JsonNodes.toJsonArray(node);
        final List<JsonElement> array2 = (List<JsonElement>) array.elements;
        // The size hint only sets initial capacity; 10 is used when the size is not known.
        ArrayList prods = new ArrayList<ConditionValue>(CollectionsKt.collectionSizeOrDefault(array, 10));
        for (JsonElement element : array2) {
            prods.add(new ConditionValue(JsonNodes.toJsonPrimitive(element).getContent(), boolValue.booleanValue()));
        }

        // An empty node array fails every operator, ALL_OF included, so an empty list is never
        // vacuously true.
        if (prods.isEmpty()) {
            SdkLogger.log(new StringArrayEvaluatorMessages(this, 1));
            return defMsg;

        } else {
            // operator and match mode are matched by enum position
            switch (operator.ordinal()) {
                // Equality test. The inner switch returns true at the first equal element for mode
                // ordinal 0 and false at the first unequal one for ordinal 1. If the loop runs
                // out, the result is true only for ALL_OF: expected "x" with elements ["x","x"]
                // under ALL_OF finishes the loop and gives true, while ["x","y"] returns false at
                // "y".
                case 0 -> {
                    final String expected = W1_2.W(JsonNodes.toJsonPrimitive(value).getContent(), boolValue);
                    Iterator iterator = ((ArrayList) prods).iterator();
                    boolean allMatched = false;

                    do {
                        if (!iterator.hasNext()) {
                            if (matchMode == MatchMode.ALL_OF) {
                                allMatched = true;
                            }

                            // This break leaves only the do-while; the arrow case then ends
                            // without falling through and control reaches the final return defMsg.
                            defMsg = allMatched;
                            break;
                        }

                        ConditionValue condition = (ConditionValue) iterator.next();
                        switch (matchMode.ordinal()) {
                            case 0:
                                if (condition.getText().equals(expected)) {
                                    defMsg = true;
                                    return defMsg;
                                }
                                break;
                            case 1:
                                if (!condition.getText().equals(expected)) {
                                    return false;
                                }
                        }
                    } while (true);

                }
                // Same loop as the equality case, but an element passes when it contains the
                // expected string as a substring; ignoreCase is false, so any case folding comes
                // only from the prepared strings.
                case 10 -> {
                    final String expected = W1_2.W(JsonNodes.toJsonPrimitive(value).getContent(), boolValue);
                    Iterator iterator = ((ArrayList) prods).iterator();
                    boolean allMatched = false;

                    do {
                        if (!iterator.hasNext()) {
                            if (matchMode == MatchMode.ALL_OF) {
                                allMatched = true;
                            }

                            defMsg = allMatched;
                            break;
                        }

                        ConditionValue condition = (ConditionValue) iterator.next();
                        switch (matchMode.ordinal()) {
                            case 0:
                                if (StringsKt.contains(condition.getText(), expected, false)) {
                                    defMsg = true;
                                    return defMsg;
                                }
                                break;
                            case 1:
                                if (!StringsKt.contains(condition.getText(), expected, false)) {
                                    return false;
                                }
                        }
                    } while (true);

                }
                // Membership test: value is itself a JSON array, turned into a list of prepared
                // strings, and each element is checked with List.contains. Example: value
                // ["a","b"], node ["a","c"]: ANY_OF returns true at "a"; ALL_OF passes "a", then
                // "c" is missing, the loop condition fails and false is returned.
                case 4 -> {
                    final JsonNodeArray array3 = JsonNodes.toJsonArray(value);
                    List<JsonElement> list3 = (List<JsonElement>) array3.elements;
                    ArrayList list2 = new ArrayList((CollectionsKt.collectionSizeOrDefault(array3, 10)));
                    for (JsonElement element : list3) {
                        list2.add(W1_2.W(JsonNodes.toJsonPrimitive(element).getContent(), boolValue.booleanValue()));
                    }
                    final List arrayList2 = list2;
                    Iterator iterator = ((ArrayList) prods).iterator();

                    ConditionValue condition;
                    boolean contained;
                    do {
                        if (!iterator.hasNext()) {
                            // Loop exhausted: under ALL_OF every element was found; under any
                            // other mode no element matched, so defMsg is still false.
                            if (matchMode == MatchMode.ALL_OF) {
                                defMsg = true;
                                return defMsg;
                            }

                            return defMsg;
                        }

                        condition = (ConditionValue) iterator.next();
                        contained = arrayList2.contains(condition.getText());
                        if (contained && matchMode == MatchMode.ANY_OF) {
                            defMsg = true;
                            return defMsg;
                        }

                    } while (contained || matchMode != MatchMode.ALL_OF);

                    return false;
                }
                // Prefix test: an element passes when it starts with the expected string, with the
                // same match-mode rules as equality.
                case 8 -> {
                    final String expected = W1_2.W(JsonNodes.toJsonPrimitive(value).getContent(), boolValue);
                    Iterator iterator = ((ArrayList) prods).iterator();
                    boolean allMatched = false;

                    do {
                        if (!iterator.hasNext()) {
                            if (matchMode == MatchMode.ALL_OF) {
                                allMatched = true;
                            }

                            defMsg = allMatched;
                            break;
                        }

                        ConditionValue condition = (ConditionValue) iterator.next();
                        switch (matchMode.ordinal()) {
                            case 0:
                                if (StringsKt.startsWith(condition.getText(), expected, false)) {
                                    defMsg = true;
                                    return defMsg;
                                }
                                break;
                            case 1:
                                if (!StringsKt.startsWith(condition.getText(), expected, false)) {
                                    return false;
                                }
                        }
                    } while (true);

                }
                // Suffix test: an element passes when it ends with the expected string, again with
                // the same match-mode rules.
                case 6 -> {
                    final String expected = W1_2.W(JsonNodes.toJsonPrimitive(value).getContent(), boolValue);
                    Iterator iterator = ((ArrayList) prods).iterator();
                    boolean allMatched = false;

                    do {
                        if (!iterator.hasNext()) {
                            if (matchMode == MatchMode.ALL_OF) {
                                allMatched = true;
                            }

                            defMsg = allMatched;
                            break;
                        }

                        ConditionValue condition = (ConditionValue) iterator.next();
                        switch (matchMode.ordinal()) {
                            case 0:
                                if (StringsKt.endsWith(condition.getText(), expected, false)) {
                                    defMsg = true;
                                    return defMsg;
                                }
                                break;
                            case 1:
                                if (!StringsKt.endsWith(condition.getText(), expected, false)) {
                                    return false;
                                }
                        }
                    } while (true);

                }
                // Any other operator ordinal is logged and fails.
                default -> {
                    SdkLogger.log(new StringArrayEvaluatorMessages(this, 2));
                    return defMsg;
                }
            }
            return defMsg;
        }
    }

    /**
     * The four callbacks below have empty bodies, so events, state changes, start and stop are all
     * ignored.
     */
    @Override
    public void onEvent(final int event, Serializable data) {
    }

    @Override
    public void onState(final int state) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Returns false for a blank id or for an id that wholly matches any regex in the set, since
     * Pattern.matches anchors both ends ("abc" matches "a.*" but not "b"); true when none match,
     * including for an empty set.
     */
    public boolean isUniqueIdAllowed(String trackedUniqueId, final Set<String> uniqueIdRegexList) {
        Intrinsics.checkNotNullParameter(uniqueIdRegexList, "uniqueIdRegexList");
        Intrinsics.checkNotNullParameter(trackedUniqueId, "trackedUniqueId");
        if (StringsKt.isBlank(trackedUniqueId)) {
            LogInstance logger = GlobalLogger.defaultLogger;
            BlankIdLogMessage message = BlankIdLogMessage.INSTANCE;
            SdkLogger.log(2, null, null, message, 6);
            return false;
        } else {
            try {
                Iterator regexes = uniqueIdRegexList.iterator();

                while (true) {
                    if (!regexes.hasNext()) {
                        return true;
                    }

                    String regex = (String) regexes.next();
                    if (Pattern.matches(regex, trackedUniqueId)) {
                        return false;
                    }
                }
            } catch (Exception e) {
                // Any failure while iterating, such as a malformed pattern throwing
                // PatternSyntaxException, is logged and treated as allowed, so the id passes.
                LogInstance logger = GlobalLogger.defaultLogger;
                SdkLogger.log(1, e, null, new FilterLogMessage(this, 1), 4);
                return true;
            }
        }
    }

    /**
     * Flag 64 is PackageManager.GET_SIGNATURES, which makes the returned PackageInfo fill its
     * signatures array; an unknown package throws NameNotFoundException to the caller.
     */
    public Signature[] getSignatures(final PackageManager pm, final String packageName) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(packageName, 64).signatures;
    }

    /**
     * Java-serializes the list object and Base64-encodes the bytes with DEFAULT flags, which
     * insert line breaks into long output; stream IOExceptions are rethrown unchecked.
     */
    public String serializeToBase64(final List<String> events) {
        try {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            ObjectOutputStream objectStream = new ObjectOutputStream(byteStream);
            objectStream.writeObject(events);
            objectStream.flush();
            return Base64.encodeToString(byteStream.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A missing "N_I_E" key or any parse or type error counts as allowed; only a present key with
     * a non-zero int returns false. Example: {"N_I_E":0} and {} give true, {"N_I_E":2} gives
     * false, and text that is not JSON is logged and gives true.
     */
    public boolean isAllowedByJson(String json) {
        Intrinsics.checkNotNullParameter(json, "dataPointString");
        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject.has("N_I_E") ? jsonObject.getInt("N_I_E") == 0 : true;
        } catch (Exception e) {
            LogInstance logger = GlobalLogger.defaultLogger;
            SdkLogger.log(1, e, null, new FilterLogMessage(this, 0), 4);
            return true;
        }
    }

    /**
     * Works only by side effect: the cast throws ClassCastException for a non-ServiceHolder, and
     * getClass throws NullPointerException for null.
     */
    @Override
    public void checkType(Object obj) {
        ((ServiceHolder) obj).getClass();
    }

    /**
     * Delegates to createConfig, so the JSON parameters are never read.
     */
    @Override
    public ConnectionPolicy createConfigFromJson(ConfigSource config, JSONObject jsonParams) {
        return createConfig(config);
    }

    // create configuration from parameters
    public static ConnectionPolicy createConfig(ConfigSource config) {
        // Builds a new policy with fixed settings on every call; config is not read and only the
        // expiry varies, so a call at time T ms expires at T + 3,600,000.
        var staleness = new StalenessPolicy(true, false, false, 0);

        var rateLimit = new RateLimit(8, 2);

        var policy = new ConnectionPolicy(System.currentTimeMillis() + 1000 * 60 * 60,//expiration time in ms, one hour from now
                rateLimit,
                staleness,
                10.0,
                1.2,
                60);

        return policy;
    }

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    /**
     * Creates the codec by name, configures it with the format, surface and crypto from codecInfo,
     * then starts it, each step in its own trace section; configure has to come before start.
     */
    @Override
    public CodecAdapter startCodec(final CodecConfiguration codecInfo) throws IOException {
        MediaCodec codec = null;

        try {
            codec = MediaHelper.createCodec(codecInfo);
            Trace.beginSection("configureCodec");
            codec.configure(codecInfo.mediaFormat, codecInfo.surface, codecInfo.crypto, 0);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            return new SynchronousCodecAdapter(codec);

        } catch (IOException | RuntimeException e) {
            // If configure or start throws, the already created codec is released before
            // rethrowing so it is not left holding resources; if creation itself failed, codec is
            // still null and nothing is released.
            if (codec != null) {
                codec.release();
            }

            throw e;
        }
    }

    /**
     * Looks the codec up by the exact name in codecInfo.info, and the trace section name carries
     * that codec name so traces show which codec was created.
     */
    public static MediaCodec createCodec(CodecConfiguration codecInfo) throws IOException {
        String codecName = codecInfo.info.name;
        Trace.beginSection("createCodec:" + codecName);
        MediaCodec mediaCodec = MediaCodec.createByCodecName(codecName);
        Trace.endSection();
        return mediaCodec;
    }

    /**
     * source must be an AssetFileDescriptor; passing its start offset and length limits the
     * retriever to that slice of the underlying file instead of the whole file from byte 0.
     */
    @Override
    public void setRetrieverSource(final MediaMetadataRetriever retriever, final Object source) {
        AssetFileDescriptor fd = (AssetFileDescriptor) source;
        retriever.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
    }

    /**
     * Same call as createBitmap: both allocate a new mutable bitmap of the given size and config.
     */
    @Override
    public Bitmap createEmptyBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    /**
     * Frees the bitmap's pixel memory; the bitmap must not be drawn or read afterwards.
     */
    @Override
    public void recycleBitmap(final Bitmap bitmap) {
        bitmap.recycle();
    }

    /**
     * Wraps the registry's UrlSource-to-InputStream loader in a StreamDataLoader.
     */
    @Override
    public DataLoader createDataFetcher(final LoaderRegistry parsers) {
        return new StreamDataLoader(parsers.build(UrlSource.class, InputStream.class));
    }

    @Override
    public ModuleSelection selectVersion(Context context, String resource, VersionSource provider) {
        // The remote version is asked for with forceStaging set.
        var info = new ModuleSelection();
        // selection is 0 when both versions are 0, -1 when local is at least remote, 1 when remote
        // is newer. Example: local 3, remote 5 gives 1; local 5, remote 5 gives -1; both 0 gives
        // 0.
        info.localVersion = provider.getLocalVersion(context, resource);
        int remoteVersion = provider.getRemoteVersion(context, resource, true);
        info.remoteVersion = remoteVersion;

        if (info.localVersion == 0 && info.remoteVersion == 0) {
            info.selection = 0;
        } else {
            info.selection = info.localVersion >= info.remoteVersion ? -1 : 1;
        }

        return info;
    }

    /**
     * Deletes around a collapsed cursor only when the range touches an EmojiGlyphSpan, widening it
     * to cover each such span whole. Returns false and deletes nothing when editable is null, a
     * length is negative, the selection is missing or not collapsed, a code-point walk hits a
     * broken surrogate pair, or no span overlaps.
     */
    public static boolean deleteSpanText(BatchEditConnection connection, Editable editable, int beforeLength, int afterLength, boolean inSurrogate) {
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int deleteStart;
                int deleteEnd;
                // With inSurrogate the lengths count code points, so a surrogate pair counts as
                // one; otherwise they count chars and are only clamped to the text.
                if (inSurrogate) {
                    // step back by code points, keeping surrogate pairs together; -1 on a broken pair
                    deleteStart = -1;
                    int remaining = Math.max(beforeLength, 0);
                    int length = editable.length();
                    if (selectionStart >= 0 && length >= selectionStart && remaining >= 0) {
                        int index = selectionStart;
                        boolean waitingForHigh = false;
                        while (true) {
                            if (remaining == 0) {
                                deleteStart = index;
                                break;
                            }
                            index--;
                            // Running past the start clamps to 0 when fewer code points exist than
                            // asked for, but not while a low surrogate still waits for its high
                            // half.
                            if (index < 0) {
                                if (!waitingForHigh) {
                                    deleteStart = 0;
                                }
                                break;
                            }
                            // Example: text "ab" followed by one surrogate pair (length 4), cursor
                            // at 4, beforeLength 1: index 3 is a low surrogate so waitingForHigh
                            // is set, index 2 is its high half so remaining drops to 0 and
                            // deleteStart becomes 2.
                            char c = editable.charAt(index);
                            if (waitingForHigh) {
                                if (!Character.isHighSurrogate(c)) {
                                    break;
                                }
                                waitingForHigh = false;
                                remaining--;
                            } else if (!Character.isSurrogate(c)) {
                                remaining--;
                            } else if (Character.isHighSurrogate(c)) {
                                // A high surrogate met first while stepping back has no low half
                                // after it, so the walk stops with deleteStart still -1.
                                break;
                            } else {
                                waitingForHigh = true;
                            }
                        }
                    }

                    // step forward by code points the same way
                    deleteEnd = -1;
                    remaining = Math.max(afterLength, 0);
                    length = editable.length();
                    if (selectionEnd >= 0 && length >= selectionEnd && remaining >= 0) {
                        int index = selectionEnd;
                        boolean waitingForLow = false;
                        while (true) {
                            if (remaining == 0) {
                                deleteEnd = index;
                                break;
                            }
                            // Reaching the end clamps to length unless a high surrogate still
                            // waits for its low half.
                            if (index >= length) {
                                if (!waitingForLow) {
                                    deleteEnd = length;
                                }
                                break;
                            }
                            char c = editable.charAt(index);
                            if (waitingForLow) {
                                if (!Character.isLowSurrogate(c)) {
                                    break;
                                }
                                waitingForLow = false;
                                remaining--;
                                index++;
                            } else if (!Character.isSurrogate(c)) {
                                remaining--;
                                index++;
                            } else if (Character.isLowSurrogate(c)) {
                                // A lone low surrogate ahead of the cursor is a broken pair and
                                // leaves deleteEnd at -1.
                                break;
                            } else {
                                index++;
                                waitingForLow = true;
                            }
                        }
                    }

                    if (deleteStart == -1 || deleteEnd == -1) {
                        return false;
                    }
                } else {
                    // Plain char counts clamped to [0, length] may split a surrogate pair; a span
                    // covering that pair widens the range again below.
                    deleteStart = Math.max(selectionStart - beforeLength, 0);
                    deleteEnd = Math.min(selectionEnd + afterLength, editable.length());
                }

                // Only spans intersecting the computed range matter; with none, nothing is deleted
                // and the method returns false.
                EmojiGlyphSpan[] spans = editable.getSpans(deleteStart, deleteEnd, EmojiGlyphSpan.class);
                if (spans != null && spans.length > 0) {
                    for (EmojiGlyphSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // The range grows to the union of itself and every span, e.g. range [3,4)
                        // with a span at [2,4) becomes [2,4).
                        deleteStart = Math.min(spanStart, deleteStart);
                        deleteEnd = Math.max(spanEnd, deleteEnd);
                    }

                    // From here beforeLength and afterLength hold the start and end positions of
                    // the deletion, clamped to the text, not lengths.
                    beforeLength = Math.max(deleteStart, 0);
                    afterLength = Math.min(deleteEnd, editable.length());
                    // The delete runs between beginBatchEdit and endBatchEdit on the connection,
                    // so it is applied as one edit.
                    connection.beginBatchEdit();
                    editable.delete(beforeLength, afterLength);
                    connection.endBatchEdit();

                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only for an empty Object, int, float, double, short or long array or an empty
     * JSONArray; null, non-empty values and any other type, such as a String, a List or a byte,
     * char or boolean array, give false.
     */
    public static boolean isEmptyAttribute(final FilterOwner attribute) {
        Intrinsics.checkNotNullParameter(attribute, "attribute");
        Object value = attribute.value;
        boolean empty;
        if (value instanceof Object[]) {
            empty = ((Object[]) value).length == 0;
        } else if (value instanceof int[]) {
            empty = ((int[]) value).length == 0;
        } else if (value instanceof float[]) {
            empty = ((float[]) value).length == 0;
        } else if (value instanceof double[]) {
            empty = ((double[]) value).length == 0;
        } else if (value instanceof short[]) {
            empty = ((short[]) value).length == 0;
        } else if (value instanceof long[]) {
            empty = ((long[]) value).length == 0;
        } else if (value instanceof JSONArray) {
            empty = ((JSONArray) value).length() == 0;
        } else {
            empty = false;
        }
        return empty;
    }

    @Override
    public Object construct() {
        // kind 15 yields an empty TreeSet; every other kind yields a new empty LinkedTreeMap.
        switch (kind) {
            case 15 -> {
                return new TreeSet<>();
            }

            default -> {
                return new LinkedTreeMap<>(true);
            }
        }
    }

    @Override
    public Object getValue() {
        // kind picks which value is read: 24 to 28 each read a different source and any other kind
        // falls to the read after the switch. Each Boolean is dereferenced with getClass, so a
        // null value throws NullPointerException instead of being returned.
        switch (kind) {
            case 24 -> {
                List flags = ExperimentFlags.flags;
                k4 flag = (k4) j4_2.E.D.D;
                Boolean enabled = (Boolean) l4_2.a.b();
                enabled.getClass();
                return enabled;
            }

            case 25 -> {
                List flags = ExperimentFlags.flags;
                S2_2.E.get();
                Long limit = (Long) U2_2.f0.b();
                // The Long is narrowed to int, keeping only its low 32 bits when it exceeds the
                // int range.
                return (int) limit.longValue();
            }

            case 26 -> {
                A3_2 flag = (A3_2) z3_2.E.D.D;
                Boolean enabled = (Boolean) B3_2.a.b();
                enabled.getClass();
                return enabled;
            }

            case 27 -> {
                List flags = ExperimentFlags.flags;
                I3_2.E.get();
                Boolean enabled = (Boolean) K3_2.c.b();
                enabled.getClass();
                return enabled;
            }

            case 28 -> {
                r3_2 flag = (r3_2) q3_2.E.D.D;
                Boolean enabled = (Boolean) s3_2.a.b();
                enabled.getClass();
                return enabled;
            }
        }

        // Default read for any kind outside 24 to 28, including the 4 set by the Context
        // constructor.
        List flags = ExperimentFlags.flags;
        I3_2.E.get();
        Boolean enabled = (Boolean) K3_2.g.b();
        enabled.getClass();
        return enabled;
    }
}
