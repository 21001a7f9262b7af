/*
 * One open class implements many unrelated interfaces, and each override works on its own except
 * for a few shared pieces. The constructor's id decides which branch get() takes, and a static
 * classification field is filled lazily by getSharedClassification. The subtitle methods
 * supportsFormat, getReplacementBehavior and createParser accept the same eight MIME types.
 * Callers should check supportsFormat first, because the other two throw on anything else. The
 * rest are separate routines: JSON settings and error-code parsing with defaults, rule evaluation
 * against a JSON value, module version selection, response status checking, and logging of
 * installer results.
 */
package app.profile

import android.content.Context
import android.util.Base64
import android.util.Log
import com.facebook.internal.FacebookRequestErrorClassification
import com.google.android.gms.internal.measurement.I3_2
import com.google.android.gms.internal.measurement.K3_2
import com.google.android.gms.internal.measurement.R3_2
import com.google.android.gms.internal.measurement.S2_2
import com.google.android.gms.internal.measurement.S3_2
import com.google.android.gms.internal.measurement.T3_2
import com.google.android.gms.internal.measurement.U2_2
import com.google.android.gms.internal.measurement.V2_2
import com.google.android.gms.internal.measurement.W1_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.X2_2
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.gson.internal.ObjectConstructor
import components.ComponentFactory
import conditions.ConditionEvaluator
import container.ComponentContainer
import dvb.DvbParser
import extractor.ExtractorInput
import extractor.SeekMapping as SeekMap
import extractor.UnseekableMapping as UnseekableMap
import hooks.Hook
import http.HttpLogger
import http.Request
import http.ResponseHandler
import installer.DiagnosticsCallback
import io.sentry.h1_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import kotlinx.serialization.json.JsonElement as JsonValue
import json.JsonValues
import loader.ModelLoader
import loader.ModelLoaderFactory
import loader.MultiModelLoaderFactory
import loader.StreamModelLoader
import loader.UrlModel
import measurement.SdkLogger
import measurement.EventListener
import measurement.FlagList
import measurement.FlagSupplier
import measurement.TimeSource
import media.MediaFormat
import media.TrackListener
import modules.VersionPolicy
import modules.VersionProvider
import org.json.JSONException
import org.json.JSONObject
import pgs.PgsParser
import filters.Condition
import filters.FilterOperator
import seek.Seeker
import modules.ModuleSelection
import session.SessionSettings
import settings.FeatureFlags
import settings.Settings
import settings.SettingsJsonTransform
import ssa.SsaParser
import subrip.SubripParser
import subtitle.SubtitleParser
import subtitle.SubtitleParserFactory
import ttml.TtmlParser
import tx3g.Tx3gParser

/**
 * The id is read only by get(), where 24 to 28 pick their own branches and any other value takes
 * the else branch.
 */
open class ProfileHelper(
    val id: Int
) : Seeker, SubtitleParserFactory, SettingsJsonTransform, ConditionEvaluator,
    ResponseHandler, DiagnosticsCallback, VersionPolicy, ObjectConstructor<Any>,
    Hook, ModelLoaderFactory, ComponentFactory, EventListener, FlagSupplier {

    /**
     * These defaults fill in keys that buildFromJson finds missing, for example a 60 second
     * backoff step when on_demand_backoff_step_duration_seconds is absent.
     */
    companion object {
        private const val DEFAULT_SETTINGS_VERSION = 0
        private const val DEFAULT_CACHE_DURATION_SECS = 3600
        private const val DEFAULT_ON_DEMAND_UPLOAD_RATE_PER_MINUTE = 10.0
        private const val DEFAULT_ON_DEMAND_BACKOFF_BASE = 1.2
        private const val DEFAULT_ON_DEMAND_BACKOFF_STEP_SECONDS = 60
        private const val DEFAULT_MAX_CUSTOM_EXCEPTION_EVENTS = 8
        private const val DEFAULT_COLLECT_REPORTS = true
        private const val DEFAULT_COLLECT_ANRS = false
        private const val DEFAULT_COLLECT_BUILD_IDS = false

        /**
         * Each call builds a new instance whose two maps bind every listed code to null, the same
         * shape parseCodeSubcodes gives a code with no subcodes.
         */
        @JvmStatic
        fun createDefaultConfig() = FacebookRequestErrorClassification(
            null,
            hashMapOf(
                2 to null,
                4 to null,
                9 to null,
                17 to null,
                341 to null
            ),
            hashMapOf(
                102 to null,
                190 to null,
                412 to null
            ),
            null,
            null,
            null
        )

        /**
         * Example: {"items":[{"code":190,"subcodes":[460,0]},{"code":0},{"code":102}]} yields
         * {190={460}, 102=null}. A missing or empty items array gives null, but items whose
         * entries are all skipped give an empty map.
         */
        @JvmStatic
        fun parseCodeSubcodes(jsonObject: JSONObject): HashMap<Int, Set<Int>?>? {
            val errorCodeToSubcodes = HashMap<Int, Set<Int>?>()
            val jSONArray = jsonObject.optJSONArray("items")
            if (jSONArray == null || jSONArray.length() == 0) {
                return null
            }
            // The outer range is fixed when the loop starts, so reassigning length for a subcode
            // array does not change how many items are visited.
            var length = jSONArray.length()
            for (i in 0 until length) {
                val jSONObject = jSONArray.optJSONObject(i)
                if (jSONObject != null) {
                    // optInt yields 0 for a missing or non-numeric code, so such entries are
                    // skipped; a repeated code overwrites the earlier entry's set.
                    val optInt = jSONObject.optInt("code")
                    if (optInt != 0) {
                        val optJSONArray = jSONObject.optJSONArray("subcodes")
                        val set: MutableSet<Int>?
                        if (optJSONArray != null && optJSONArray.length() > 0) {
                            set = HashSet()
                            length = optJSONArray.length()
                            for (j in 0 until length) {
                                val optInt2 = optJSONArray.optInt(j)
                                // Zero subcodes are dropped, so an array of only zeros leaves an
                                // empty, non-null set.
                                if (optInt2 != 0) {
                                    set.add(optInt2)
                                }
                            }
                        } else {
                            set = null
                        }
                        errorCodeToSubcodes[optInt] = set
                    }
                }
            }
            return errorCodeToSubcodes
        }
    }

    /**
     * Returns null for every token and request pair.
     */
    override fun resolve(previousToken: String?, request: String?): String? {
        return null
    }

    /**
     * The result is boxed as Any and is an Int for ids 24, 28 and the else branch but a Boolean
     * for 25 to 27; a value of another type fails the cast with ClassCastException.
     */
    override fun get(): Any {
        // The bare reads below only load their holder classes; their values are unused.
        return when (id) {
            24 -> {
                FlagList.flags
                V2_2.E.D.D as W2_2
                (X2_2.a.b() as Long).toInt()
            }

            25 -> {
                FlagList.flags
                a4_2.E.get()
                c4_2.h.b() as Boolean
            }

            26 -> {
                FlagList.flags
                I3_2.E.get()
                K3_2.f.b() as Boolean
            }

            27 -> {
                R3_2.E.D.D as S3_2
                T3_2.a.b() as Boolean
            }

            28 -> {
                FlagList.flags
                S2_2.E.get()
                (U2_2.i0.b() as Long).toInt()
            }

            else -> {
                FlagList.flags
                S2_2.E.get()
                (U2_2.n0.b() as Long).toInt()
            }
        }
    }

    /**
     * Codes without a case, such as 9, leave msg empty but are still logged.
     */
    override fun onResultReceived(code: Int, cause: Serializable?) {
        var msg = ""
        when (code) {
            1 -> msg = "RESULT_INSTALL_SUCCESS"
            2 -> msg = "RESULT_ALREADY_INSTALLED"
            3 -> msg = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> msg = "RESULT_NOT_WRITABLE"
            5 -> msg = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> msg = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> msg = "RESULT_IO_EXCEPTION"
            8 -> msg = "RESULT_PARSE_EXCEPTION"
            10 -> msg = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> msg = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }
        // Only these three codes log at error level with the cause, which must then be a Throwable
        // or null because it is cast.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", msg, cause as Throwable?)
        } else {
            Log.d("ProfileInstaller", msg)
        }
    }

    /**
     * Each call returns a new unseekable mapping built from the fixed value Long.MIN_VALUE + 1.
     */
    override fun createSeekMap(): SeekMap {
        return UnseekableMap(java.lang.Long.MIN_VALUE + 1)
    }

    /**
     * Intentionally empty.
     */
    override fun start() {
    }

    /**
     * Returns 2 for dvbsubs, pgs, x-mp4-vtt and tx3g, and 1 for vtt, ssa, subrip and ttml. A null
     * or unlisted type throws.
     */
    override fun getReplacementBehavior(format: MediaFormat): Int {
        val mimeType = format.mimeType
        if (mimeType != null) {
            when (mimeType) {
                "application/dvbsubs",
                "application/pgs",
                "application/x-mp4-vtt" -> return 2

                "text/vtt" -> return 1

                "application/x-quicktime-tx3g" -> return 2

                "text/x-ssa",
                "application/x-subrip",
                "application/ttml+xml" -> return 1
            }
        }
        throw IllegalArgumentException("Unsupported MIME type: " + mimeType)
    }

    override fun stop() = Unit

    @Synchronized
    fun getSharedClassification(): FacebookRequestErrorClassification {
        if (FacebookRequestErrorClassification.e == null)
            FacebookRequestErrorClassification.e = createDefaultConfig()

        return FacebookRequestErrorClassification.e as FacebookRequestErrorClassification
    }

    /**
     * Missing keys take the companion defaults, while a missing or non-object features key throws
     * JSONException.
     */
    @Throws(JSONException::class)
    override fun buildFromJson(source: TimeSource?, json: JSONObject): Settings {

        val settingsVersion = json.optInt("settings_version", DEFAULT_SETTINGS_VERSION)

        val expiresAt: Long
        // An explicit expires_at is used as given; otherwise it becomes now plus cache_duration,
        // for example 3600 seconds giving now + 3,600,000 ms.
        if (json.has("expires_at")) {
            expiresAt = json.optLong("expires_at")
        } else {
            val expiresAtSecs = json.optInt(
                "cache_duration", DEFAULT_CACHE_DURATION_SECS
            )
            // Multiplying by 1000L makes the product a Long, so large durations do not overflow
            // Int.
            expiresAt = expiresAtSecs * 1000L + System.currentTimeMillis()
        }
        val sessionConfig = if (json.has("session")) {
            // getJSONObject throws if session exists but is not an object; when session is absent
            // the else branch reads an empty object, so the limit is always 8.
            val jsonSession = json.getJSONObject("session")
            val maxCustomExceptionEvents = jsonSession.optInt(
                "max_custom_exception_events", DEFAULT_MAX_CUSTOM_EXCEPTION_EVENTS
            )
            SessionSettings(maxCustomExceptionEvents, 2)
        } else {
            val jsonSession = JSONObject()
            val maxCustomExceptionEvents = jsonSession.optInt(
                "max_custom_exception_events", DEFAULT_MAX_CUSTOM_EXCEPTION_EVENTS
            )
            SessionSettings(maxCustomExceptionEvents, 2)
        }

        val jsonFeatures = json.getJSONObject("features")

        // The first three flags default to true, false and false; the fourth argument is always 0.
        val features = FeatureFlags(
            jsonFeatures.optBoolean(
                "collect_reports", DEFAULT_COLLECT_REPORTS
            ), jsonFeatures.optBoolean(
                "collect_anrs", DEFAULT_COLLECT_ANRS
            ), jsonFeatures.optBoolean(
                "collect_build_ids", DEFAULT_COLLECT_BUILD_IDS
            ), 0
        )

        val onDemandUploadRatePerMinute = json.optDouble(
            "on_demand_upload_rate_per_minute", DEFAULT_ON_DEMAND_UPLOAD_RATE_PER_MINUTE
        )
        val onDemandBackoffBase = json.optDouble(
            "on_demand_backoff_base", DEFAULT_ON_DEMAND_BACKOFF_BASE
        )
        val onDemandBackoffStepDurationSeconds = json.optInt(
            "on_demand_backoff_step_duration_seconds", DEFAULT_ON_DEMAND_BACKOFF_STEP_SECONDS
        )
        return Settings(
            expiresAt,
            sessionConfig,
            features,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds,
        )
    }

    /**
     * Returns -1 for every input.
     */
    override fun read(input: ExtractorInput?): Long {
        return (-1).toLong()
    }

    /**
     * Only logs the diagnostic and keeps no state.
     */
    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * The container goes directly to the registrar's component lambda, which builds the returned
     * object.
     */
    override fun create(container: ComponentContainer): Any {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    /**
     * The format's initializationData is given to the dvb, tx3g and ssa parsers; the other types
     * are built with fixed arguments, and a null or unlisted type throws.
     */
    override fun createParser(format: MediaFormat): SubtitleParser {
        val mimeType = format.mimeType
        val uri = format.initializationData
        if (mimeType != null) {
            when (mimeType) {
                "application/dvbsubs" -> {
                    return DvbParser(uri)
                }

                "application/pgs" -> {
                    return PgsParser(2)
                }

                "application/x-mp4-vtt" -> {
                    return TrackListener(11)
                }

                "text/vtt" -> {
                    return h1_2(5, 0.toByte())
                }

                "application/x-quicktime-tx3g" -> {
                    return Tx3gParser(uri)
                }

                "text/x-ssa" -> {
                    return SsaParser(uri)
                }

                "application/x-subrip" -> {
                    return SubripParser()
                }

                "application/ttml+xml" -> {
                    return TtmlParser()
                }
            }
        }
        throw IllegalArgumentException("Unsupported MIME type: " + mimeType)
    }

    /**
     * Asks the registry for a loader from UrlModel to InputStream and wraps it with the fixed
     * argument 1.
     */
    override fun build(registry: MultiModelLoaderFactory): ModelLoader {
        return StreamModelLoader(
            registry.build(UrlModel::class.java, InputStream::class.java), 1
        )
    }

    override fun selectModule(
        context: Context,
        requiredVersion: String,
        updateRequester: VersionProvider
    ): ModuleSelection {

        val result = ModuleSelection()
        // The local version is read first because it decides the flag passed to the remote lookup:
        // true only when the local version is 0.
        val localVersion = updateRequester.localVersion(context, requiredVersion)
        result.localVersion = localVersion
        var remoteVersion =
            if (localVersion != 0)
                updateRequester.remoteVersion(context, requiredVersion, false)
            else
                updateRequester.remoteVersion(context, requiredVersion, true)

        result.remoteVersion = remoteVersion
        // Examples: local 0 and remote 0 give 0; local 5 and remote 5 give -1; local 3 and remote
        // 5 give 1; local 0 and remote 4 give 1.
        result.selection =
            when {
                localVersion == 0 && remoteVersion == 0 -> 0
                localVersion >= remoteVersion -> -1
                else -> 1
            }

        return result
    }

    /**
     * A true result needs status 200 and a JSON body whose status is "ok" in any case, so "OK"
     * passes and a missing status does not.
     */
    override fun handleResponse(request: Request?, statusCode: Int, responseBody: String?): Boolean {
        if (statusCode != 200) return false
        try {
            val json = JSONObject(responseBody)
            val msg: String = json.optString("status", "")
            val status = msg.equals("ok", ignoreCase = true)
            if (!status) return false
            return true
        } catch (e: JSONException) {
            HttpLogger.instance.error("error in handle()", e)
        }
        return false
    }

    override fun seekTo(value: Long) = Unit

    /**
     * Each call returns a new empty set that keeps insertion order.
     */
    override fun construct(): Any {
        return LinkedHashSet<Any>()
    }

    /**
     * Writes the list with Java object serialization and returns it Base64 encoded with DEFAULT
     * flags, which add line breaks. An element that is not Serializable raises
     * NotSerializableException, an IOException, to the caller.
     */
    @Throws(IOException::class)
    fun serializeToBase64(list: List<*>): String {
        try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
            objectOutputStream.writeObject(list)
            objectOutputStream.flush()
            return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
        } catch (e: RuntimeException) {
            // RuntimeExceptions are wrapped in another RuntimeException; IOExceptions pass through
            // unchanged.
            throw RuntimeException(e)

        }
    }

    /**
     * The rule only runs when both caseSensitive and value are non-null; otherwise the method
     * returns true only for EXISTS. Both sides go through the same W1_2.W call with the flag
     * before they are compared.
     */
    override fun evaluate(campaignAttributeFilter: Condition, inputEntity: JsonValue): Boolean {
        SdkLogger.log { "Message: Evaluating the rule for Entity=$inputEntity" }
        var z = false
        val ruleType = campaignAttributeFilter.operator
        val caseSensitive = campaignAttributeFilter.caseSensitive
        if (caseSensitive != null) {
            val ruleValue = campaignAttributeFilter.value
            if (ruleValue != null) {
                val value = JsonValues.primitive(inputEntity).content()
                // Operators are matched by their position in the enum.
                when (ruleType.ordinal) {
                    // Ordinal 0 needs equality, 6 endsWith, 8 startsWith and 10 contains against
                    // one value; 18 tests only the entity for blankness.
                    0 -> {
                        val expected = W1_2.W(JsonValues.primitive(ruleValue).content(), caseSensitive)
                        z = W1_2.W(value, caseSensitive) == expected
                    }

                    // Ordinals 4, 7, 9 and 11 test each array element and return true on the first
                    // match. For example, ordinal 9 with ["ab","x"] and entity "abc" matches "ab",
                    // and no match leaves z false.
                    4 -> for (element in JsonValues.array(ruleValue).items) {
                        val expected = W1_2.W(JsonValues.primitive(element).content(), caseSensitive)
                        if (W1_2.W(value, caseSensitive) == expected) {
                            return true
                        }
                    }

                    6 -> {
                        val expected = W1_2.W(JsonValues.primitive(ruleValue).content(), caseSensitive)
                        z = W1_2.W(value, caseSensitive).endsWith(expected)
                    }

                    7 -> for (element in JsonValues.array(ruleValue).items) {
                        val expected = W1_2.W(JsonValues.primitive(element).content(), caseSensitive)
                        if (W1_2.W(value, caseSensitive).endsWith(expected)) {
                            return true
                        }
                    }

                    8 -> {
                        val expected = W1_2.W(JsonValues.primitive(ruleValue).content(), caseSensitive)
                        z = W1_2.W(value, caseSensitive).startsWith(expected)
                    }

                    9 -> for (element in JsonValues.array(ruleValue).items) {
                        val expected = W1_2.W(JsonValues.primitive(element).content(), caseSensitive)
                        if (W1_2.W(value, caseSensitive).startsWith(expected)) {
                            return true
                        }
                    }

                    10 -> {
                        val expected = W1_2.W(JsonValues.primitive(ruleValue).content(), caseSensitive)
                        z = W1_2.W(value, caseSensitive).contains(expected)
                    }

                    11 -> for (element in JsonValues.array(ruleValue).items) {
                        val expected = W1_2.W(JsonValues.primitive(element).content(), caseSensitive)
                        if (W1_2.W(value, caseSensitive).contains(expected)) {
                            return true
                        }
                    }

                    18 -> {
                        z = W1_2.W(value, caseSensitive).isBlank()
                    }

                    else -> {
                        SdkLogger.log { "Message: Invalid Operator defaulting to false" }
                    }
                }
                return z
            }
        }
        SdkLogger.log { "Message: value is null defaulting to false" }
        // This is reached only when the flag or the value is null, so z is still false here.
        return if (ruleType == FilterOperator.EXISTS) true else z
    }

    /**
     * Same eight types as createParser; a null MIME type gives false.
     */
    override fun supportsFormat(format: MediaFormat): Boolean {
        val m = format.mimeType
        return (m == "text/x-ssa" || m == "text/vtt" || m == "application/x-mp4-vtt" || m == "application/x-subrip" || m == "application/x-quicktime-tx3g" || m == "application/pgs" || m == "application/dvbsubs" || m == "application/ttml+xml")
    }
}
