/*
 * Collects helpers that turn SDK models into JSON for platform callbacks and network request
 * bodies, convert percentage-based style values into pixel sizes for in-app views, read image type
 * and orientation through a list of header parsers, and map campaign payloads to cached campaign
 * records. Most methods depend only on their arguments, while a few write to intents, preferences
 * or stored maps. The three reflection handles are shared state, filled by
 * initScaleRotateReflection. The size helpers chain: calculateContentSize relies on
 * calculateMarginInsets, and every percentage goes through percentOf, so each result is a
 * whole-pixel value truncated toward zero.
 */
package app.moengage.support

import account.AccountMeta
import app.appmeta.AppInfo
import models.CampaignData
import model.InAppPayload as ConfigCampaign
import app.campaign.ContainerData
import model.ContainerMargin
import model.Padding as MarginPercent
import app.payload.NativeCampaignPayload as NudgeCampaign
import model.Padding as PaddingPercent
import model.NudgePayload as TemplateCampaign
import model.ViewCreationMeta
import app.campaigncache.CachedConfig
import campaigns.NudgeCampaign as CachedNonIntrusiveNudge
import nudge.CachedNudge
import campaigns.InlineCampaign as CachedTemplate
import app.condition.JsonConditionEvaluator
import app.core.CopyCodeListener
import sdk.SdkInstanceManager
import provider.SharedStorage
import app.debuglog.ContextHelper
import app.debuglog.DebugLogger
import kotlin.NoWhenBranchMatchedException
import app.inapp.AuthCallback
import app.inapp4.InAppUtils
import app.jsonutil.toJsonElement
import app.jsonutil.toJsonObject
import app.logging.SdkInstanceRef
import app.osinfo.OsInfo
import app.permission.ModuleStatus
import identity.AppIdentifier
import push.PushService
import app.pushcache.DisabledApps
import app.pushtoken.TokenEvent
import app.registry.Registry
import app.remoteconfig.KmmModuleStatus
import app.request.CampaignsRequest
import app.request.InAppEventRequest
import app.request.SessionRequest
import sdk.SdkInstance
import core.ViewDimensions as ViewDimension
import app.style.ContainerStyle
import app.style.ViewStyle

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup

import androidx.annotation.AttrRes

import com.bumptech.glide.load.ImageHeaderParser
import com.google.common.primitives.Ints
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream

import io.sentry.ILogger
import io.sentry.SentryLevel

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive

import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

object MoEUtils {

    var enabled: Boolean = false

    /**
     * Filled by initScaleRotateReflection together with the two Method handles below; stays null
     * until that call gets past the constructor lookup.
     */
    var builderConstructor: Constructor<*>? = null

    var setRotationDegreesMethod: Method? = null

    var buildMethod: Method? = null

    /**
     * Each entry is written with JSONObject.put, so values keep their runtime types. A null map
     * gives an empty object rather than an error.
     */
    fun mapToJson(map: HashMap<String, Any>?): JSONObject {
        if (map == null) return JSONObject()
        return JSONObject().apply {
            map.forEach { (k, v) -> put(k, v) }
        }
    }

    fun permissionResultToJson(result: ModuleStatus): JSONObject {
        return JSONObject().apply {
            put("platform", "android")
            // Lower-casing with Locale.ROOT keeps the type name the same whatever the device
            // language is, for example under a Turkish locale.
            put("type", result.permissionType.toString().lowercase(Locale.ROOT))
            put("isGranted", result.isGranted)
        }
    }

    /**
     * Produces an object with accountMeta and data keys, where data holds platform, up to three
     * lifted control keys and the remaining payload.
     */
    fun buildPushDataObject(pushPayload: AuthCallback): JSONObject {
        val dataObject = JSONObject()
        dataObject.put(
            "accountMeta",
            buildAccountMetaJson(pushPayload.accountMeta)
        )

        val eventData = JSONObject()
        eventData.put("platform", "android")
        val payloadJson = mapToJson(pushPayload.payload)
        // Each control key is moved out of the payload into data, so it appears once, at the data
        // level. For example, payload {isDefaultAction=true, title="x"} gives data
        // {platform:"android", isDefaultAction:true, payload:{title:"x"}}. getBoolean and
        // getJSONObject throw JSONException if a present key holds a value they cannot read as
        // that type.
        if (payloadJson.has("isDefaultAction")) {
            eventData.put("isDefaultAction", payloadJson.getBoolean("isDefaultAction"))
            payloadJson.remove("isDefaultAction")
        }
        if (payloadJson.has("clickedAction")) {
            eventData.put("clickedAction", payloadJson.getJSONObject("clickedAction"))
            payloadJson.remove("clickedAction")
        }
        if (payloadJson.has("selfHandledPushRedirection")) {
            eventData.put("selfHandledPushRedirection", payloadJson.getBoolean("selfHandledPushRedirection"))
            payloadJson.remove("selfHandledPushRedirection")
        }
        eventData.put("payload", payloadJson)

        dataObject.put("data", eventData)
        return dataObject
    }

    fun buildAccountMetaJson(accountMeta: AccountMeta): JSONObject {
        return JSONObject().apply {
            put("appId", accountMeta.appId)
        }
    }

    fun buildPushTokenJson(tokenEvent: TokenEvent): JSONObject {
        return JSONObject().apply {
            put("platform", "android")
            put("token", tokenEvent.meta.token)
            // The push service is written as the enum name of FCM whatever the token event
            // carries.
            put("pushService", PushService.FCM.name)
        }
    }

    /**
     * Reads back the accountMeta.appId shape written by buildAccountMetaJson. It throws
     * JSONException if either key is missing.
     */
    fun appIdentityFromJson(jsonObject: JSONObject): AppIdentifier {
        return AppIdentifier(jsonObject.getJSONObject("accountMeta").getString("appId"))
    }

    /**
     * Optional keys are left out entirely when empty, so the body only carries screen_name,
     * contexts, identifiers and campaigns when they hold something.
     */
    fun buildCampaignsPayload(request: CampaignsRequest): JsonObject {
        return buildJsonObject {
            put("query_params", request.base.queryParams.toJsonObject())
            val screenName = request.screenName
            // A blank name, whether empty or whitespace only, is treated as absent.
            if (!screenName.isBlank()) {
                put("screen_name", JsonPrimitive(screenName))
            }
            val contexts = request.contexts
            if (contexts.isNotEmpty()) {
                put("contexts", buildJsonArray {
                    for (context in contexts) {
                        add(JsonPrimitive(context))
                    }
                })
            }
            val identifiers = request.identifiers
            if (identifiers.isNotEmpty()) {
                put("identifiers", identifiers)
            }
            val campaigns = request.campaigns
            if (campaigns.isNotEmpty()) {
                put("campaigns", buildJsonArray {
                    for (campaign in campaigns) {
                        // Each campaign entry always carries its id, and carries campaign_context
                        // only when the campaign meta has one.
                        add(buildJsonObject {
                            put("campaign_id", JsonPrimitive(campaign.campaignMeta.campaignId))
                            campaign.campaignMeta.campaignContext?.let {
                                put("campaign_context", it.attributes.toJsonObject())
                            }
                        })
                    }
                })
            }
        }
    }

    fun buildInAppEventPayload(request: InAppEventRequest): JsonObject {
        return buildJsonObject {
            // Unlike buildCampaignsPayload, the event, screen name, contexts and campaign context
            // may all be null here, and each null one is skipped.
            request.event?.let { event ->
                put("event", buildJsonObject {
                    put("name", JsonPrimitive(event.name))
                    put("time", JsonPrimitive(event.time))
                    put("attributes", event.attributes.toJsonElement())
                })
            }
            val identifiers = request.identifiers
            if (identifiers.isNotEmpty()) {
                put("identifiers", identifiers)
            }
            put("query_params", request.base.queryParams.toJsonElement())
            val screenName = request.screenName
            if (screenName != null && !screenName.isBlank()) {
                put("screen_name", JsonPrimitive(screenName))
            }
            val contexts = request.contexts
            if (contexts != null && contexts.isNotEmpty()) {
                put("contexts", buildJsonArray {
                    for (context in contexts) {
                        add(JsonPrimitive(context))
                    }
                })
            }
            request.campaignContext?.let {
                put("campaign_context", it.attributes.toJsonElement())
            }
        }
    }

    fun buildSessionPayload(request: SessionRequest): JsonObject {
        return buildJsonObject {
            // user_session_attributes is always written, even when empty. test_data appears only
            // when the request carries test data.
            put("query_params", request.base.queryParams.toJsonObject())
            request.testData?.let { testData ->
                put("test_data", buildJsonObject {
                    put("test_cid", testData.cid.toJsonElement())
                    put("test_inapp_version", testData.inAppVersion.toJsonElement())
                })
            }
            put("user_session_attributes", request.userSessionAttributes)
            val identifiers = request.identifiers
            if (identifiers.isNotEmpty()) {
                put("identifiers", identifiers)
            }
        }
    }

    fun Context.resolveThemeAttribute(@AttrRes resId: Int): TypedValue? {
        val typedValue = TypedValue()
        // resolveRefs is true, so a reference chain is followed to its final value. A theme
        // without the attribute yields null.
        return if (theme.resolveAttribute(resId, typedValue, true)) {
            typedValue
        } else {
            null
        }
    }

    fun Context.getThemeBoolean(@AttrRes resId: Int, defValue: Boolean): Boolean {
        val typedValue = resolveThemeAttribute(resId)
        // Only a value typed as boolean counts. An unset attribute or one of another type falls
        // back to defValue.
        return if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN) {
            typedValue.data != 0
        } else {
            defValue
        }
    }

    fun requireThemeAttribute(
        @AttrRes resId: Int,
        context: Context,
        className: String
    ): TypedValue {
        // Make sure that the theme has been correctly set up
        val typedValue = context.resolveThemeAttribute(resId)
        // requireNotNull throws IllegalArgumentException with a message naming the class and the
        // resource when the theme lacks the attribute.
        return requireNotNull(typedValue) {
            (
                    "$className requires a value for the ${context.resources.getResourceName(resId)} " +
                            "attribute to be set in your app theme. You can either set the attribute " +
                            "in your theme or update your theme to inherit from " +
                            "Theme.MaterialComponents (or a descendant)."
                    )
        }
    }

    fun Long.ensureIntRange(): Int {
        // Clamps instead of wrapping: 3_000_000_000L gives Int.MAX_VALUE (2147483647), where a
        // plain toInt would give a negative number.
        return when {
            this > Int.MAX_VALUE -> Int.MAX_VALUE
            this < Int.MIN_VALUE -> Int.MIN_VALUE
            else -> this.toInt()
        }
    }

    fun JSONObject.toMap(): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        for (key in this.keys()) {
            // Every value goes through unwrapJsonValue, which calls back into toMap for nested
            // objects. The recursion depth therefore equals the JSON nesting depth.
            map[key] = unwrapJsonValue(this[key])
        }
        return map
    }

    /**
     * Converts nested JSON values into maps and lists; [JSONObject.NULL] becomes null.
     */
    fun unwrapJsonValue(value: Any?): Any? {
        // For example, {"a":[1,null,{"b":2}]} becomes a map with a mapped to the list [1, null,
        // {b=2}]. Primitive values are returned unchanged.
        return when {
            value === JSONObject.NULL -> null
            value is JSONObject -> value.toMap()
            value is JSONArray -> {
                val list = ArrayList<Any?>()
                for (i in 0 until value.length()) {
                    list.add(unwrapJsonValue(value.get(i)))
                }
                list
            }

            else -> value
        }
    }

    /**
     * Hashes the given user data and merges it into the stored values, keeping at most five per key.
     */
    fun mergeUserAttributes(data: HashMap<String, String>) {
        if (T3.a_2.b(A3.A_2::class.java)) {
            return
        }
        try {
            val initialized = A3.A_2.c.get()
            val store = A3.A_2.a
            if (!initialized) {
                store.b()
            }
            // Each raw value is trimmed of leading and trailing characters at or below the space
            // character, so " x " and "x" reach the transform as the same string.
            for ((key, rawValue) in data) {
                val hashedValue = O3.S_2.W(store.c(key, rawValue.trim { it <= ' ' }))
                val storedData = A3.A_2.e
                // Stored values for a key are a comma-joined string. A hashed value already in
                // that list is skipped, so a repeat neither adds an entry nor changes the order.
                if (storedData.containsKey(key)) {
                    val existing = storedData[key]
                    val values = existing?.split(Regex(","))?.toTypedArray() ?: arrayOf()
                    val valueSet = mutableSetOf(*values)
                    if (valueSet.contains(hashedValue)) {
                        continue
                    }
                    val builder = StringBuilder()
                    if (values.isEmpty()) {
                        builder.append(hashedValue)
                    } else if (values.size < 5) {
                        builder.append(existing)
                        builder.append(",")
                        builder.append(hashedValue)
                    } else {
                        // With five or more entries, the first entry is dropped and entries one to
                        // four are kept before the new value is appended, so "a,b,c,d,e" plus f
                        // gives "b,c,d,e,f" and the list never grows past five.
                        for (i in 1 until 5) {
                            builder.append(values[i])
                            builder.append(",")
                        }
                        builder.append(hashedValue)
                        valueSet.remove(values[0])
                    }
                    storedData[key] = builder.toString()
                } else {
                    storedData[key] = hashedValue
                }
            }
            // The whole updated map is serialized once after the loop, so a call that changes
            // several keys yields a single JSON string.
            val json = O3.S_2.H(A3.A_2.e)
            if (T3.a_2.b(store)) {
                return
            }
            try {
                z3.r_2.c().execute(A3.z_2(json, 0))
            } catch (e: Throwable) {
                T3.a_2.a(e, store)
            }
        } catch (e: Throwable) {
            T3.a_2.a(e, A3.A_2::class.java)
        }
    }

    /**
     * Shows a dialog with a copy option when the launching intent carries a coupon code.
     *
     * @param activity Activity whose intent is checked
     */
    fun showCouponDialog(activity: Activity, sdkInstance: SdkInstance) {
        try {
            // A trailing "_DEBUG" is cut at its first occurrence, so "ABC_DEBUG" gives "ABC". A
            // missing intent, missing extras or missing app id ends the method quietly.
            val appId =
                activity.intent?.extras?.getString("moe_app_id", null)?.let { appId ->
                    if (appId.endsWith("_DEBUG")) {
                        appId.substring(
                            0,
                            appId.indexOf("_DEBUG")
                        )
                    } else {
                        appId
                    }
                } ?: return
            val intent = activity.intent
            intent ?: return
            val notificationPayload = intent.extras ?: return
            // Only the app id equal to this constant goes on to the dialog logic.
            if (appId != "YOUR_APP_ID") {
                return
            }

            if (notificationPayload.containsKey("gcm_show_dialog")) {
                // The show-dialog flag is removed from the intent before the coupon keys are
                // checked, so the intent no longer asks for a dialog even when no coupon is
                // present.
                intent.removeExtra("gcm_show_dialog")
                if (notificationPayload.containsKey("gcm_coupon_code")) {
                    val alert = notificationPayload.getString("gcm_alert")
                    val coupon = notificationPayload.getString("gcm_coupon_code")
                    // Both strings must be present. The alert and coupon extras are removed only
                    // when the dialog is actually built.
                    if (alert != null && coupon != null) {
                        intent.removeExtra("gcm_alert")
                        intent.removeExtra("gcm_coupon_code")
                        val builder = AlertDialog.Builder(activity)
                        builder.setMessage(alert)
                            .setPositiveButton(
                                "Copy Code", CopyCodeListener(activity, coupon, sdkInstance)
                            )
                        builder.create().show()
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception is logged at level 1 with the exception attached, so the caller's
            // activity flow keeps going.
            sdkInstance.logger.log(1, e, message = { "showCouponDialog() : " })
        }
    }

    /**
     * Throws when the SDK for the payload's app id is not usable and the app id is cached.
     */
    fun checkPushAppId(pushPayload: Bundle) {
        // Uses the same suffix stripping as showCouponDialog, and indexOf takes the first
        // "_DEBUG", so "APP_DEBUG_DEBUG" gives "APP". A bundle without moe_app_id returns without
        // checking anything.
        val appId = pushPayload.getString("moe_app_id", null)?.let { appId ->
            if (appId.endsWith("_DEBUG")) {
                appId.substring(0, appId.indexOf("_DEBUG"))
            } else {
                appId
            }
        } ?: return
        val instance = SdkInstanceManager.getInstance(appId)
        // Throws only when both conditions hold: there is no usable SDK instance (missing, or its
        // cached config disabled), and the app id has an entry in DisabledApps.byAppId. An unknown
        // app id that is not listed passes.
        if ((instance == null || !SharedStorage.getCache(instance).config.isEnabled) &&
            DisabledApps.byAppId[appId] != null
        ) {
            throw ClassCastException()
        }
    }

    /**
     * Saves the CloudBridge credentials to SharedPreferences
     */
    fun saveCloudBridgeCredentials(credentialstore: HashMap<String, Any>) {
        val preferences = z3.r_2.a().getSharedPreferences(
            "com.facebook.sdk.CloudBridgeSavedCredentials",
            Context.MODE_PRIVATE
        ) ?: return
        val dataset_id = credentialstore["dataset_id"]
        val endpoint = credentialstore["endpoint"]
        val access_key = credentialstore["access_key"]
        // All three keys must be present with non-null values, otherwise nothing is written.
        // Values are stored through string templates, so non-String values are saved as their
        // toString form.
        if (dataset_id == null || endpoint == null || access_key == null) {
            return
        }
        // Editor.apply commits in memory at once and writes to disk in the background, so the
        // method does not block on I/O.
        preferences.edit().apply {
            putString("dataset_id", "$dataset_id")
            putString("endpoint", "$endpoint")
            putString("access_key", "$access_key")
            apply()
        }
        // The access key is replaced by asterisks in the log, while the dataset id and endpoint
        // are logged as stored.
        DebugLogger.log(
            z3.E_2.APP_EVENTS, "C3.d",
            " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
            dataset_id, endpoint, "********"
        )
    }

    fun initScaleRotateReflection() {
        // Check if already initialized
        if (builderConstructor != null && setRotationDegreesMethod != null && buildMethod != null) {
            return
        }

        // Class.forName and the lookups throw ClassNotFoundException or NoSuchMethodException when
        // the media3 effect class is not on the classpath. Handles assigned before the failing
        // lookup stay set, so the early-return check above still runs the lookups again next time.
        val builderClass = Class.forName("androidx.media3.effect.ScaleAndRotateTransformation\$Builder")
        builderConstructor = builderClass.getConstructor()
        setRotationDegreesMethod = builderClass.getMethod("setRotationDegrees", Float::class.java)
        buildMethod = builderClass.getMethod("build")
    }

    /**
     * Parses the type of the image from the given [InputStream].
     *
     * @throws IOException if the inputStream encounters an error while parsing the type.
     */
    fun readImageType(
        parsers: ArrayList<ImageHeaderParser>,
        inputStream: InputStream?,
        byteArrayPool: ArrayPool
    ): ImageHeaderParser.ImageType {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN
        }
        // A stream that cannot mark is wrapped in a pooled buffered stream so that mark and reset
        // work for every parser.
        val stream = if (inputStream.markSupported()) inputStream else RecyclableBufferedInputStream(inputStream, byteArrayPool)
        // 5mb.
        val MARK_LIMIT = 5 * 1024 * 1024
        // The mark limit is 5 * 1024 * 1024 = 5,242,880 bytes. Reset only rewinds as expected if
        // no parser reads more than that.
        stream.mark(MARK_LIMIT)
        // Parsers are tried in list order and the first result other than UNKNOWN wins. The
        // finally block rewinds the stream even on return or exception, so the caller gets it back
        // at the mark, and a parser exception still reaches the caller.
        for (i in 0 until parsers.size) {
            val parser = parsers[i]
            try {
                val type = parser.getType(stream)
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type
                }
            } finally {
                // Make sure we reset so subsequent calls always start at the beginning of the
                // stream.
                stream.reset()
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    /**
     * Parses the orientation of the image from the [InputStream].
     *
     * @return an exif orientation if one is parsed, or -1 if no orientation could be parsed.
     * @throws IOException if the [InputStream] encounters an error while parsing the
     * orientation.
     */
    fun readOrientation(
        parsers: ArrayList<ImageHeaderParser>, inputStream: InputStream?, byteArrayPool: ArrayPool
    ): Int {
        if (inputStream == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION
        }
        // Wraps non-markable streams and marks them the same way as readImageType, with the same 5
        // MiB rewind window.
        val stream: InputStream = if (inputStream.markSupported()) inputStream else RecyclableBufferedInputStream(inputStream, byteArrayPool)
        // 5mb.
        val MARK_LIMIT = 5 * 1024 * 1024
        stream.mark(MARK_LIMIT)
        // The first parser that reports an orientation other than UNKNOWN_ORIENTATION wins, and
        // the stream is reset after every attempt.
        for (i in 0 until parsers.size) {
            val parser = parsers[i]
            try {
                val orientation = parser.getOrientation(stream, byteArrayPool)
                if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                    return orientation
                }
            } finally {
                // Make sure we reset so subsequent calls always start at the beginning of the
                // stream.
                stream.reset()
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION
    }

    /**
     * Checks that the long value is in the range of the int type
     */
    fun Long.toIntExact(): Int {
        // Truncates and compares back: 2147483648L becomes Int.MIN_VALUE, which differs from the
        // input, so require throws IllegalArgumentException. ensureIntRange clamps instead.
        val result = toInt()
        require(result.toLong() == this) { "Out of range: $this" }
        return result
    }

    /**
     * Wraps the given values in a list view.
     */
    fun asIntList(vararg array: Int): List<Int> {
        // No arguments gives the shared immutable empty list. Otherwise the result is a fixed-size
        // list backed by the vararg array, where set writes through and add or remove throws.
        return when (array.size) {
            0 -> Collections.emptyList()
            else -> Ints.asList(*array)
        }
    }

    /**
     * Converts the collection into an `IntArray`.
     */
    fun Collection<Number?>.toIntArray(): IntArray {
        // The cast is unchecked. Guava's Ints.toArray throws NullPointerException when an element
        // is null, and converts other Number types with intValue.
        return Ints.toArray(this as Collection<Number>)
    }

    /**
     * Scans the half-open range [fromIndex, toIndex). An empty range or a missing element gives
     * -1, and indices outside raw throw ArrayIndexOutOfBoundsException.
     */
    fun indexOf(element: Int, fromIndex: Int, toIndex: Int, raw: IntArray): Int {
        for (i in fromIndex until toIndex) {
            if (raw[i] == element) {
                return i
            }
        }
        return -1
    }

    /**
     * @return the first four bytes as a big-endian 32-bit integer
     */
    fun ByteArray.toIntBigEndian(): Int {
        require(size >= Int.SIZE_BYTES) {
            "array too small: $size < ${Int.SIZE_BYTES}"
        }
        // The top byte needs no mask because shl 24 pushes its sign-extension bits out. The lower
        // three are masked with 0xff so a negative byte cannot fill the upper bits. Bytes 01 02 03
        // 04 give 0x01020304 = 16909060.
        return get(0).toInt().shl(24) or
                get(1).toInt().and(0xff).shl(16) or
                get(2).toInt().and(0xff).shl(8) or
                get(3).toInt().and(0xff)
    }

    /**
     * Truncates toward zero: 33.3.percentOf(1080) is 35964 / 100 = 359.64, which gives 359.
     */
    fun Double.percentOf(x: Int): Int {
        return ((this * x) / 100).toInt()
    }

    /**
     * Calculates child content boundary size after accounting for margin and extra height
     */
    fun calculateContentSize(
        viewMeta: ViewCreationMeta,
        style: ViewStyle
    ): ViewDimension {
        val viewDimen = viewMeta.dimension
        // Margins are percentages of the full view size, not of the remaining content. For
        // example, a 1000x2000 view with 5% left and right, 10% top, 0 bottom and extraHeight 50
        // gives 50, 50 and 200, so the content is 900x1750.
        val margin = calculateMarginInsets(viewMeta.dimension, style.margin)
        val contentWidth = viewDimen.width - margin.left - margin.right
        val contentHeight = viewDimen.height - margin.top - margin.bottom - viewMeta.extraHeight
        return ViewDimension(contentWidth, contentHeight)
    }

    /**
     * Converts the style's width and height percentages into absolute values; a height of -2
     * stands for wrap content.
     */
    fun calculateLayoutSize(
        viewDimension: ViewDimension,
        style: ViewStyle
    ): ViewDimension {
        val vWidth = viewDimension.width
        val vHeight = viewDimension.height
        val width = style.widthPercent
        val height = style.heightPercent

        // Width 50% of a 1080 parent gives 540. Only a height of exactly -2.0 maps to
        // WRAP_CONTENT; any other value is treated as a percentage of the parent height.
        val layoutWidth = width.percentOf(vWidth)
        val layoutHeight = if (height == -2.0) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            height.percentOf(vHeight)
        }
        return ViewDimension(layoutWidth, layoutHeight)
    }

    /**
     * Returns a new dimension enlarged by a spacer on both sides; the spacer comes from the
     * container's image size when a shape and an image are set.
     */
    fun calculateSpacerSize(
        container: ContainerData,
        viewDimension: ViewDimension,
        density: Float
    ): ViewDimension {
        // The cast throws ClassCastException when the container content is not a ContainerStyle.
        val containerStyle = container.content as ContainerStyle
        val shape = containerStyle.shape
        val image = containerStyle.image
        // The image size is scaled by the screen density and truncated: size 10 at density 2.75
        // gives 27.
        val space = if (shape != null && image != null) {
            (image.size * density).toInt()
        } else {
            // No Action required
            0
        }
        val spacer = space * 2
        // The constructor values are overwritten at once by apply. For example, space 27 gives
        // spacer 54, so a 300x100 dimension becomes 354x154.
        return ViewDimension(spacer, spacer).apply {
            width = viewDimension.width + spacer
            height = spacer + viewDimension.height
        }
    }

    /**
     * Converts the given "MarginPercent" into absolute insets for the given dimension.
     */
    fun calculateMarginInsets(viewDimension: ViewDimension, margin: MarginPercent): ContainerMargin {
        // Left and right are taken from the width and top and bottom from the height. For example,
        // 5% left on a width of 1080 gives 54.
        val left = if (margin.left == 0.0) 0 else margin.left.percentOf(viewDimension.width)
        val right = if (margin.right == 0.0) 0 else margin.right.percentOf(viewDimension.width)
        val vertical = margin.top
        val top = if (vertical == 0.0) 0 else vertical.percentOf(viewDimension.height)
        val bottom = if (margin.bottom == 0.0) 0 else margin.bottom.percentOf(viewDimension.height)
        return ContainerMargin(left, right, top, bottom)
    }

    /**
     * Converts the given "PaddingPercent" into absolute insets for the given dimension.
     */
    fun calculatePaddingInsets(padding: PaddingPercent, viewDimension: ViewDimension): ContainerMargin {
        // Uses the same arithmetic as calculateMarginInsets, with the padding argument first.
        val left = if (padding.left == 0.0) 0 else padding.left.percentOf(viewDimension.width)
        val right = if (padding.right == 0.0) 0 else padding.right.percentOf(viewDimension.width)
        val top = if (padding.top == 0.0) 0 else padding.top.percentOf(viewDimension.height)
        val bottom = if (padding.bottom == 0.0) 0 else padding.bottom.percentOf(viewDimension.height)
        return ContainerMargin(left, right, top, bottom)
    }

    /**
     * Copies all keys of [from] into [to]
     */
    fun mergeJsonObjects(to: JSONObject, from: JSONObject?) {
        if (from == null) return

        // Keys already in the target are overwritten by the source values, and target keys absent
        // from the source are kept.
        from.keys().forEach { key -> to.put(key, from[key]) }
    }

    /**
     * Key of a campaign for this app
     */
    fun buildCampaignKey(sdkInstance: SdkInstance, campaignId: String): String {
        // The key depends only on the campaign id: "c42" gives "YOUR_APP_ID-c42".
        return "YOUR_APP_ID-".plus(campaignId)
    }

    /**
     * De-serialize [jsonElement] into provided [serializer]
     */
    fun <T : Any> decodeJsonElement(serializer: DeserializationStrategy<T>, jsonElement: JsonElement?): T {
        // A null element throws IllegalArgumentException before decoding starts.
        requireNotNull(jsonElement) { "Null can't be decoded" }
        // A new Json instance is built on every call. ignoreUnknownKeys lets payloads carry extra
        // fields, but a missing required field still throws SerializationException.
        return Json { ignoreUnknownKeys = true }.decodeFromJsonElement(serializer, jsonElement)
    }

    /**
     * Returns a copy of [jsonObject] with SDK version, OS and app version details added
     */
    fun addSdkMetadata(
        jsonObject: JSONObject,
        appInfo: AppInfo,
        osInfo: OsInfo
    ): JSONObject {
        // The copy is made by a string round-trip, so the caller's object is left unchanged, and
        // existing keys with these names are overwritten only in the copy.
        return JSONObject(jsonObject.toString()).apply {
            put("sdkVersion", ContextHelper.getSdkVersion().toString())
            put("os", osInfo.os)
            put("moe_os_type", osInfo.osType)
            put("appVersion", appInfo.versionCode.toString())
            put("appVersionName", appInfo.versionName)
        }
    }

    fun evaluateConditions(
        sdkInstance: SdkInstance,
        attributes: JSONObject?,
        conditions: JSONObject
    ): Boolean {
        val moduleStatus = sdkInstance.remoteConfig.moduleStatus.kmmModuleStatus
        // The external evaluator is used only when the module is enabled in remote config and its
        // class is on the classpath. Every other case falls back to JsonConditionEvaluator.
        if (moduleStatus.isConditionEvaluatorEnabled) {
            val classLoaded =
                DebugLogger(0).areClassesAvailable(arrayOf("com.moengage.condition.evaluator.ConditionEvaluator"))
            if (classLoaded) {
                sdkInstance.logger.log(message = { "evaluateConditions() : using condition evaluator module" })
                val evaluatorRef = SdkInstanceRef(sdkInstance)
                val instances = Registry.instances
                // The instance reference is registered only if none exists for this key, so an
                // earlier registration is kept.
                if (instances["YOUR_APP_ID"] == null) {
                    instances["YOUR_APP_ID"] = evaluatorRef
                }
                return io.sentry.hints.i_2(4).x(
                    attributes?.toJsonObject() ?: JsonObject(emptyMap()),
                    conditions.toJsonObject()
                )
            } else {
                sdkInstance.logger.log(message = { "evaluateConditions() : condition evaluator module not found" })
                return JsonConditionEvaluator(attributes, conditions).evaluate()
            }
        } else if (!moduleStatus.isConditionEvaluatorEnabled) {
            sdkInstance.logger.log(message = { "evaluateConditions() : condition evaluator module disabled" })
            return JsonConditionEvaluator(attributes, conditions).evaluate()
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    fun Map<String, JsonElement?>.filterPrimitiveEntries(): Map<String, String?> {
        // Keeps only string primitives. Numbers, booleans, JsonNull, objects, arrays and null
        // values are dropped, so {"a":"x","b":1} gives {"a":"x"}. The non-null assertion below
        // cannot fail because null values do not pass the is check.
        return filterValues {
            it is JsonPrimitive && it.isString
        }.mapValues {
            it.value!!.jsonPrimitive.content
        }
    }

    fun logNotInstanceOf(clazz: Class<*>, hint: Any?, logger: ILogger) {
        // Logs at DEBUG level with the hint's canonical class name, or the literal "Hint" when the
        // hint is null.
        logger.log(
            SentryLevel.DEBUG,
            "%s is not %s",
            if (hint != null) hint.javaClass.canonicalName else "Hint",
            clazz.canonicalName
        )
    }

    fun convertToInAppConfigMeta(campaign: CampaignData, sdkInstance: SdkInstance): CachedNudge {
        // The when checks are tried in order, so a NudgeCampaign is matched before the other
        // types. Only the "NON_INTRUSIVE" template type keeps the position field. Any payload of
        // another type throws ClassCastException.
        return when (campaign) {
            is NudgeCampaign -> {
                val isNonIntrusive = campaign.templateType == "NON_INTRUSIVE"
                if (isNonIntrusive) {
                    CachedNonIntrusiveNudge(
                        campaign.campaignId,
                        InAppUtils.getCampaignViewType(campaign),
                        campaign.supportedOrientations,
                        campaign.position,
                        campaign.inAppType,
                        campaign.templateType,
                        campaign.campaignName,
                        campaign.campaignContext,
                        campaign.container,
                    )
                } else {
                    CachedNudge(
                        campaign.campaignId,
                        InAppUtils.getCampaignViewType(campaign),
                        campaign.supportedOrientations,
                        campaign.inAppType,
                        campaign.templateType,
                        campaign.campaignName,
                        campaign.campaignContext,
                        campaign.container,
                    )
                }
            }
            is TemplateCampaign -> {
                CachedTemplate(campaign.position, campaign, campaign.viewType)
            }
            is ConfigCampaign -> {
                CachedConfig(campaign, InAppUtils.getCampaignViewType(campaign))
            }
            else -> {
                throw ClassCastException("Can't convert provided CampaignPayload to InAppConfigMeta")
            }
        }
    }
}
