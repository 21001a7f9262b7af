/*
 * Gathers one SDK instance's local persistence and server calls into one class: preference writes,
 * SQLite table edits, and REST requests for config, device registration, reports, logs,
 * authorities and gatekeeper tokens. Several network methods follow the same path. They check an
 * enabled flag, then build a URI from the api manager's base builder. They assemble a request
 * builder with the api manager's handlers, run it through RestClient, and map SuccessResponse or
 * ErrorResponse to a boolean or result object. An exception thrown while building or sending a
 * request becomes ErrorResponse(-100, ""), so the caller sees a failure rather than a crash.
 * buildDeviceInfo supplies the query parameters for both device sync and report upload, and
 * tracking preferences are read from a second storage that SharedStorage returns.
 */
package app.core.repository

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.media.MediaDrm
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Base64
import android.util.DisplayMetrics
import android.view.WindowManager
import api.ApiManager
import appinfo.AppInfoProvider
import cipher.CipherAlgorithm
import client.RestClient
import core.rest.NetworkDataEncryptionKey
import com.google.android.gms.internal.measurement.W1_2
import measurement.SdkLogger as Logger
import core.security.CryptoUtils
import app.config.DebuggerLogConfig
import device.DevicePreferences
import entity.AttributeEntity
import model.DataBatch
import entity.DataPointEntity
import entity.MessageEntity
import exception.AccountDisabledException
import flags.FeatureFlags
import core.rest.interceptor.AuthorizationInterceptor
import core.rest.interceptor.Interceptor
import core.rest.interceptor.PayloadInterceptor
import io.sentry.h1_2
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import local.DataStorage
import local.SdkIdentifiers
import account.AccountMeta
import app.support.MultiRoleHolder
import model.ConfigPayload
import model.DataType
import app.network.model.DeviceAuthorizationResponse
import model.ResultFailure
import model.ResultSuccess
import sdk.SdkInstance
import org.json.JSONObject
import parser.SessionParser
import payload.PayloadBuilder
import provider.SharedStorage
import remote.DeviceAddPayload
import remote.PushTokens
import remote.RequestHolder
import app.meta.ReportAddMeta
import app.network.model.Authority
import app.network.model.AuthorityRequest
import app.network.model.BaseRequest
import app.network.model.ExtendedRequest
import app.network.model.ReportAddPayload
import app.network.model.ReportAddRequest
import app.network.model.ReportAddResponse
import app.integration.IntegrationMeta
import core.rest.AuthorityManager
import core.rest.ErrorResponse
import core.rest.HttpMethod
import core.rest.NetworkRequest
import core.rest.NetworkResponse
import core.rest.SuccessResponse
import session.UserSession
import status.ModuleStatus
import status.TokenState
import app.debuglog.ContextHelper
import app.debuglog.ContextHelper as CoreUtils
import validation.MessageValidator
import java.security.MessageDigest
import java.util.TimeZone
import java.util.UUID

/**
 * accountMeta supplies the api manager, whose own sdkInstance and handlers drive the REST calls.
 * storage owns the preferences, key-value store and database. The constructor's sdkInstance
 * supplies init config, remote config and logging for checks. The request calls use
 * apiManager.sdkInstance, which is a separate reference from this one.
 */
internal class SdkRepository(
    @JvmField val accountMeta: RequestHolder,
    @JvmField val storage: DataStorage,
    @JvmField val sdkInstance: SdkInstance
) {

    /**
     * Serializes the session with SessionParser and stores the JSON text under "user_session".
     * When the parser returns null, nothing is written and any earlier session stays. Errors are
     * logged, not thrown.
     */
    fun saveUserSession(userSession: UserSession) {
        val storage = storage
        try {
            val json = SessionParser.toJson(userSession)
            if (json != null) {
                storage.storageProvider.preferences.putString("user_session", json.toString())
            }
        } catch (t: Throwable) {
            storage.sdkInstance.logger.log(1, t) { "saveUserSession() : " }
        }
    }

    /**
     * Fetches config only when the stored SDK status and storage are both enabled; otherwise it
     * logs and returns false without a request. Unlike syncDeviceInfo, a disabled SDK does not
     * throw here.
     */
    fun syncRemoteConfig(): Boolean {
        val storage = storage
        val sdkStatus = storage.getSdkStatus()
        val isStorageEnabled = storage.isStorageEnabled()
        if (sdkStatus.isEnabled && isStorageEnabled) {
            sdkInstance.logger.log { "syncRemoteConfig() : Syncing config" }
            val baseRequest = storage.getBaseRequest()
            val integrations = SharedStorage.integrationsFor(sdkInstance).integrations
            val request = ExtendedRequest(baseRequest, ArrayList(integrations))
            val apiManager: ApiManager = accountMeta.apiManager
            val instance = apiManager.sdkInstance
            val response: NetworkResponse = try {
                val builder = CoreUtils.baseUriBuilder(instance)
                    .appendEncodedPath("v3/sdkconfig/android/")
                    .appendEncodedPath(request.appId)
                val body = JSONObject()
                // The body always carries the default params under "query_params". It adds a
                // "meta" object with an "integrations" array only when at least one integration is
                // registered; with none, the "meta" key is absent.
                body.put("query_params", (request.payload as BaseRequest).defaultParams.properties)
                val integrationList = request.meta as ArrayList<IntegrationMeta>
                if (integrationList.isNotEmpty()) {
                    val meta = JSONObject()
                    meta.put("integrations", CoreUtils.integrationsToJson(integrationList))
                    body.put("meta", meta)
                }
                val uri = builder.build()
                val requestBuilder = CoreUtils.requestBuilder(
                    uri,
                    instance,
                    request.networkDataEncryptionKey,
                    apiManager.handlers,
                    FeatureFlags.authorizationEnabled
                )
                requestBuilder.body = body
                RestClient(requestBuilder.build(), instance).execute()
            } catch (t: Throwable) {
                instance.logger.log(1, t) { "syncRemoteConfig() : " }
                // Any exception while building or running the request becomes code -100, which the
                // mapping below turns into ResultFailure, so the method returns false instead of
                // throwing.
                ErrorResponse(-100, "")
            }
            // A second try guards building ConfigPayload from the response data; a failure there
            // is logged and treated like a server error.
            val result = try {
                when (response) {
                    is SuccessResponse -> ResultSuccess(ConfigPayload(response.data))
                    is ErrorResponse -> ResultFailure(null)
                }
            } catch (t: Throwable) {
                Logger.print(1, t) { "syncRemoteConfig() : could not parse response" }
                ResultFailure(null)
            }
            return when (result) {
                is ResultSuccess -> {
                    // Only on success is the raw configuration string saved under
                    // "remote_configuration", followed by the sync time, so a failed fetch keeps
                    // the previous config and sync time.
                    val configurationString = (result.data as ConfigPayload).configurationString
                    storage.storageProvider.keyValueStore.put("remote_configuration", configurationString)
                    storeConfigSyncTime(System.currentTimeMillis())
                    true
                }
                is ResultFailure -> false
            }
        }
        sdkInstance.logger.log { "syncRemoteConfig() : SDK disabled" }
        return false
    }

    /**
     * A disabled SDK throws AccountDisabledException, so callers must catch it. Device attributes
     * are collected only when device info tracking is on in the init config and the user has not
     * opted out. Push tokens, batch id and query params are sent in every case.
     */
    fun syncDeviceInfo(): ModuleStatus {
        val storage = storage
        if (!isSdkEnabled()) {
            throw AccountDisabledException("Account/SDK disabled.")
        }
        sdkInstance.logger.log { "syncDeviceInfo() : Syncing device info" }
        val batchId = ContextHelper.generateBatchId()
        val requestTime = CoreUtils.currentIsoTime()
        val pushTokens = storage.getPushTokens()
        val devicePreferences = storage.getDevicePreferences()
        val baseRequest = storage.getBaseRequest()
        // The request id is getSha256ForString applied to the batch id, the ISO request time and
        // the current user id joined in that order. It is also used as the batch id's companion in
        // the context holder.
        val requestId = ContextHelper.getSha256ForString(batchId + requestTime + storage.getCurrentUserId())
        val context = storage.context
        val deviceInfo = JSONObject()
        // The opt-out flag and identifier-tracking preference here come from the storage of the
        // repository SharedStorage returns. The devicePreferences passed on in the context holder
        // come from this class's own storage.
        val repository = SharedStorage.getRepository(context, sdkInstance)
        val initConfig = sdkInstance.initConfig
        if (initConfig.deviceInfoConfig.isEnabled) {
            val otherStorage = repository.storage
            if (!otherStorage.getDevicePreferences().isDataTrackingOptedOut) {
                deviceInfo.put("OS_VERSION", Build.VERSION.RELEASE)
                deviceInfo.put("OS_API_LEVEL", Build.VERSION.SDK_INT)
                deviceInfo.put("DEVICE", Build.DEVICE)
                deviceInfo.put("MODEL", Build.MODEL)
                deviceInfo.put("PRODUCT", Build.PRODUCT)
                deviceInfo.put("MANUFACTURER", Build.MANUFACTURER)
                // The carrier name needs both the telephony feature and READ_PHONE_STATE. A
                // missing one, or any exception from the system service, yields null, and then the
                // CARRIER key is skipped, as it is for a blank name.
                val simOperatorName: String? = try {
                    if (context.packageManager.hasSystemFeature("android.hardware.telephony")
                        && CoreUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")
                    ) {
                        (context.getSystemService("phone") as TelephonyManager).simOperatorName
                    } else {
                        null
                    }
                } catch (t: Throwable) {
                    null
                }
                if (!simOperatorName.isNullOrBlank()) {
                    deviceInfo.put("CARRIER", simOperatorName)
                }
                // Density and pixel size come from the default display's metrics. These calls sit
                // outside any try, so an exception here leaves syncDeviceInfo.
                val manager = context.getSystemService("window") as WindowManager
                val metrics = DisplayMetrics()
                manager.defaultDisplay.getMetrics(metrics)
                deviceInfo.put("DENSITYDPI", metrics.densityDpi)
                deviceInfo.put("WIDTH", metrics.widthPixels)
                deviceInfo.put("HEIGHT", metrics.heightPixels)
                val trackingPreference = otherStorage.getIdentifierTrackingPreference()
                if (trackingPreference.isGaidTrackingEnabled) {
                    // Only when GAID tracking is enabled and W1_2.U(context) returns non-null are
                    // its id and isLimitAdTrackingEnabled added. Unlike buildDeviceInfo, no stored
                    // GAID is consulted here.
                    val advertisingInfo = W1_2.U(context)
                    if (advertisingInfo != null) {
                        deviceInfo.put("MOE_GAID", advertisingInfo.id)
                        deviceInfo.put("MOE_ISLAT", advertisingInfo.isLimitAdTrackingEnabled)
                    }
                }
                if (trackingPreference.isAndroidIdTrackingEnabled) {
                    val androidId = CoreUtils.androidId(context)
                    if (!androidId.isNullOrBlank()) {
                        deviceInfo.put("DEVICE_ID", androidId)
                    }
                }
            }
        }
        val integrations = SharedStorage.integrationsFor(sdkInstance).integrations
        val contextHolder = MultiRoleHolder(batchId, requestTime, devicePreferences, integrations)
        val queryParams = buildDeviceInfo(devicePreferences, pushTokens, sdkInstance)
        val payload = DeviceAddPayload(deviceInfo, contextHolder, queryParams)
        val request = ExtendedRequest(baseRequest, requestId, payload)
        val apiManager: ApiManager = accountMeta.apiManager
        val instance = apiManager.sdkInstance
        // The path is v2/sdk/device followed by the app id. appendPath percent-encodes the app id,
        // unlike the appendEncodedPath used for app ids elsewhere in this class. This request
        // always passes true for authentication, while config sync uses
        // FeatureFlags.authorizationEnabled.
        val response: NetworkResponse = try {
            val uri = CoreUtils.baseUriBuilder(instance)
                .appendEncodedPath("v2/sdk/device")
                .appendPath(request.appId)
                .build()
            val requestBuilder = ContextHelper.requestBuilder(uri, instance, request.networkDataEncryptionKey, apiManager.handlers, true)
            requestBuilder.body = PayloadBuilder.deviceAddBody(request)
            requestBuilder.addHeader("MOE-REQUEST-ID", request.payload as String)
            RestClient(requestBuilder.build(), instance).execute()
        } catch (t: Throwable) {
            instance.logger.log(1, t) { "syncDeviceInfo() : " }
            ErrorResponse(-100, "")
        }
        // Only a SuccessResponse counts as success. The token state reports whether the FCM and Mi
        // tokens, read before the request, are non-blank, whatever the outcome.
        val isSuccess = when (response) {
            is SuccessResponse -> true
            is ErrorResponse -> false
        }
        val tokenState = TokenState(
            !pushTokens.fcmToken.isBlank(),
            !pushTokens.miToken.isBlank()
        )
        return ModuleStatus(isSuccess, tokenState)
    }

    /** Whether the logs were uploaded. */
    fun sendLogs(logs: List<Any>): Boolean {
        // The disabled check throws inside the try, so a disabled SDK is logged and reported as
        // false rather than reaching the caller. The id stored under "sdk_debugger_session_id"
        // travels with the logs and may be null.
        val storage = storage
        try {
            if (!isSdkEnabled()) {
                throw AccountDisabledException("Account/SDK disabled.")
            }
            sdkInstance.logger.log { "sendLogs() : Syncing logs" }
            return sdkLogs(
                ExtendedRequest(
                    storage.getBaseRequest(),
                    logs,
                    storage.storageProvider.preferences.getString("sdk_debugger_session_id", null)
                )
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "sendLogs() : " }
        }
        return false
    }

    /**
     * A disabled SDK gets code 1000 and success false without any request.
     */
    fun sendReport(requestId: String, batchData: JSONObject, reportMeta: ReportAddMeta): ReportAddResponse {
        if (!isSdkEnabled()) {
            return ReportAddResponse(1000, "Account/SDK disabled.", false)
        }
        sdkInstance.logger.log { "sendReport() : Syncing report, requestId: $requestId" }
        sdkInstance.logger.log(4, logData = { batchData }) { "sendReport() : Batch data" }
        val storage = storage
        // The test-server flag is true only if "has_registered_for_verification" is set and the
        // registration time plus 60*60*1000 = 3,600,000 ms is still later than now. Registered at
        // t and checked at t+1,800,000, it is true; checked at t+3,600,001, it is false.
        val request = ReportAddRequest(
            storage.getBaseRequest(),
            requestId,
            ReportAddPayload(
                batchData,
                buildDeviceInfo(storage.getDevicePreferences(), storage.getPushTokens(), sdkInstance)
            ),
            storage.storageProvider.preferences.getBoolean("has_registered_for_verification", false)
                    && 60L * 60 * 1000 + storage.getVerificationRegistrationTime() > System.currentTimeMillis(),
            reportMeta
        )
        val apiManager: ApiManager = accountMeta.apiManager
        val instance = apiManager.sdkInstance
        val payload = request.reportAddPayload
        val response: NetworkResponse = try {
            val builder = CoreUtils.baseUriBuilder(instance)
            // Test-server reports go to a fixed integration path without the app id; normal
            // reports go to v2/sdk/report/<appId>.
            if (request.shouldSendRequestToTestServer) {
                builder.appendEncodedPath("integration/send_report_add_call")
            } else {
                builder.appendEncodedPath("v2/sdk/report").appendEncodedPath(request.appId)
            }
            // The body is the payload's batch data with its MOE-REQUEST-ID key removed, because
            // the id is sent as a header below, and with the device query params added under
            // "query_params".
            val body = payload.batchData
            body.remove("MOE-REQUEST-ID")
            body.put("query_params", payload.queryParams)
            val uri = builder.build()
            // Authentication for this request follows reportMeta.shouldAuthenticateRequest, not
            // the feature flag or a fixed value. The meta object also rides on the builder as
            // requestMeta.
            val requestBuilder = CoreUtils.requestBuilder(
                uri,
                instance,
                request.networkDataEncryptionKey,
                apiManager.handlers,
                request.reportAddMeta.shouldAuthenticateRequest
            )
            requestBuilder.addHeader("MOE-REQUEST-ID", request.requestId)
            requestBuilder.body = body
            requestBuilder.requestMeta = request.reportAddMeta
            val result = RestClient(requestBuilder.build(), instance).execute()
            if (result is SuccessResponse) {
                instance.logger.log(logData = { result }) { "sendReport() : Report synced" }
            } else if (result is ErrorResponse) {
                instance.logger.log(logData = { result }) { "sendReport() : Report sync failed" }
            }
            result
        } catch (t: Throwable) {
            instance.logger.log(1, t) { "sendReport() : " }
            ErrorResponse(-100, "")
        }
        // Any error, including -100 from an exception, keeps the server's code but replaces its
        // message with a fixed one. A success returns ReportAddResponse with its own defaults.
        val reportResponse = when (response) {
            is SuccessResponse -> ReportAddResponse()
            is ErrorResponse -> ReportAddResponse(response.code, response.message, false)
        }
        if (!reportResponse.isSuccess) {
            return ReportAddResponse(reportResponse.responseCode, "Report could not be synced.", false)
        }
        return ReportAddResponse()
    }

    /**
     * -1 signals failure in every path: an id of -1 is rejected before the database is touched,
     * and both inner and outer exceptions also give -1. On success, the result is the count
     * update() reports for rows matching _id, which is 0 when none match.
     */
    fun updateBatch(batchEntity: DataBatch): Int {
        val storage = storage
        val instance = storage.sdkInstance
        try {
            instance.logger.log { "updateBatch() : Updating batch" }
            val id = batchEntity.id
            if (id == -1L) {
                return -1
            }
            val accessor = storage.databaseAccessor
            val values = storage.contentValuesConverter.batchToContentValues(batchEntity)
            val args = arrayOf(id.toString())
            val wrapper = accessor.database
            return try {
                wrapper.helper.writableDatabase.update("BATCH_DATA", values, "_id = ? ", args)
            } catch (t: Throwable) {
                Logger.print(1, t) { "updateBatch() : " }
                -1
            }
        } catch (t: Throwable) {
            instance.logger.log(1, t) { "updateBatch() : " }
        }
        return -1
    }

    fun verifyGatekeeperToken(token: String): Boolean {
        val apiManager: ApiManager = accountMeta.apiManager
        val instance = apiManager.sdkInstance
        val response: NetworkResponse = try {
            val uri = CoreUtils.baseUriBuilder(instance).appendEncodedPath("gatekeepersdk/v1/verify").build()
            // The handler is looked up by name and cast. If nothing is registered under that key,
            // the cast throws and the catch turns it into a -100 failure.
            val authorityHandler = apiManager.handlers["AuthorityInterceptorRequestHandler"] as AuthorityManager
            val headers = LinkedHashMap<String, String>()
            val interceptors = ArrayList<Interceptor>()
            val requestConfig = NetworkDataEncryptionKey(false, "", "", 12)
            val authenticationRequired = FeatureFlags.authorizationEnabled
            // The token to check goes as a bearer Authorization header on a GET with no body.
            // Three interceptors are added in the order shown, with PayloadInterceptor(2) first
            // and PayloadInterceptor(0) last.
            headers["Authorization"] = "Bearer $token"
            headers["MOENGAGE-AUTH-VERSION"] = "v1"
            interceptors.add(PayloadInterceptor(2))
            interceptors.add(AuthorizationInterceptor(2, authorityHandler))
            interceptors.add(PayloadInterceptor(0))
            RestClient(
                NetworkRequest(
                    HttpMethod.GET,
                    headers,
                    null,
                    "application/json",
                    uri,
                    10,
                    true,
                    interceptors,
                    requestConfig,
                    false,
                    authenticationRequired
                ),
                instance
            ).execute()
        } catch (t: Throwable) {
            instance.logger.log(1, t) { "verifyGatekeeperToken() : " }
            ErrorResponse(-100, "")
        }
        return when (response) {
            is SuccessResponse -> true
            is ErrorResponse -> false
        }
    }

    /**
     * Returns whatever the database wrapper's insert returns for the converted values, or -1 when
     * conversion or insert throws.
     */
    fun insertDataPoint(dataPoint: DataPointEntity): Long {
        val storage = storage
        val instance = storage.sdkInstance
        return try {
            instance.logger.log { "insertDataPoint() : Inserting data point" }
            val accessor = storage.databaseAccessor
            val values = storage.contentValuesConverter.dataPointToContentValues(dataPoint)
            accessor.database.insert(values, "DATAPOINTS")
        } catch (t: Throwable) {
            instance.logger.log(1, t) { "insertDataPoint() : " }
            -1L
        }
    }

    /**
     * Throws when the stored status or the instance is disabled. onSuccess receives only a
     * non-blank token. A 401 calls neither callback. Any other outcome calls onFailure, including
     * -100 from an exception or a 200 with a blank token. The return value is the token as
     * received, which may be null or blank.
     */
    fun authenticateAccount(onSuccess: (String) -> Unit, onFailure: () -> Unit): String? {
        if (!storage.getSdkStatus().isEnabled || !ContextHelper.isInstanceEnabled(sdkInstance)) {
            throw AccountDisabledException("Account/SDK disabled.")
        }
        val apiManager: ApiManager = accountMeta.apiManager
        val instance = apiManager.sdkInstance
        val response: DeviceAuthorizationResponse = try {
            val uri: Uri = CoreUtils.baseUriBuilder(instance).appendEncodedPath("gatekeepersdk/v1/authenticate").build()
            val authorityHandler = apiManager.handlers["AuthorityInterceptorRequestHandler"] as AuthorityManager
            val appId = instance.initConfig.appId
            val payload = JSONObject()
            // The plain JSON {"app_key": appId} is the only content, and it is RSA-encrypted with
            // the embedded public key before sending.
            payload.put("app_key", appId)
            val publicKey = Base64.decode(
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuejZIFAZj58pWiERt2wmXqdJEJ9Vs3x0ipfO8rncfnUF5OtP1pk0biHuSHi2PWtFd25gmvVlGA8tydOn/eUGsB0Sw8vtTe7/TD+jbz0afS9cqRKAwatVEV7dEdxpYREeyXLb83sXAvfTqnv+C8OyEieWKopbL+3oALMg/4t5QebB90jOaPavFbWyBPpSwDjdI2eMZP82ZQr6Micx3aTKvTCp89Tz5ZqfyUqH6E9ybaneATFMM4gno174+fz1IjJ8G0k/p55/OM+lNFDspfH2qBdnmdZU4IPqd0IcicG5Z1fDeRvhLi6XAto2WSiRoC8wYrvOCkdZLa+DOQErQVph5wIDAQAB",
                0
            )
            // The RSA-encrypted payload goes as {"data": ...}; the answer carries the token as {"token": ...}.
            val encrypted = CryptoUtils.encrypt(CipherAlgorithm.RSA, publicKey, payload.toString())
            val interceptors = arrayListOf<Interceptor>(AuthorizationInterceptor(2, authorityHandler), PayloadInterceptor(2))
            val result = RestClient(
                NetworkRequest(HttpMethod.POST, LinkedHashMap(), JSONObject().put("data", encrypted), "application/json", uri,
                    10, true, interceptors, NetworkDataEncryptionKey(false, "", "", 12), false, false),
                instance
            ).execute()
            when (result) {
                is SuccessResponse -> DeviceAuthorizationResponse(true, JSONObject(result.data).optString("token", ""), 200)
                is ErrorResponse -> DeviceAuthorizationResponse(false, null, result.code)
            }
        } catch (t: Throwable) {
            instance.logger.log(1, t) { "authenticateAccount() : " }
            DeviceAuthorizationResponse(false, null, -100)
        }
        val isSuccess = response.isSuccess
        val token = response.token
        if (isSuccess && token != null && !token.isBlank()) {
            onSuccess(token)
        } else if (response.responseCode != 401) {
            onFailure()
        }
        return token
    }

    /**
     * The four clears run in order inside one try, so a failure in one skips the rest and is only
     * logged.
     */
    fun resetStorage() {
        val storage = storage
        val instance = storage.sdkInstance
        try {
            instance.logger.log { "resetStorage() : Clearing data" }
            storage.clearDataPoints()
            storage.clearBatches()
            storage.clearCachedData()
            storage.clearAttributeCache()
        } catch (t: Throwable) {
            instance.logger.log(1, t) { "resetStorage() : " }
        }
    }

    /**
     * Nothing here is wrapped in a try, so an exception from any step propagates and leaves later
     * tables and preferences untouched. The nine preference keys removed below are the same nine
     * clearPreferences removes; a key added to one list is not cleared by the other.
     */
    fun clearInAppData() {
        val storage = storage
        val instance = storage.sdkInstance
        instance.logger.log { "clearInAppData() : Clearing data" }
        storage.clearDataPoints()
        val accessor = storage.databaseAccessor
        accessor.clearTable("MESSAGES")
        accessor.clearTable("USERATTRIBUTES")
        accessor.clearTable("CAMPAIGNLIST")
        storage.clearBatches()
        storage.clearAttributeCache()
        accessor.clearTable("INAPPMSG")
        accessor.clearTable("PUSH_REPOST_CAMPAIGNS")
        instance.logger.log { "clearInAppData() : Clearing preferences" }
        val prefs = storage.storageProvider.preferences
        prefs.remove("MOE_LAST_IN_APP_SHOWN_TIME")
        prefs.remove("user_attribute_unique_id")
        prefs.remove("segment_anonymous_id")
        prefs.remove("last_config_sync_time")
        prefs.remove("is_device_registered")
        prefs.remove("APP_UUID")
        prefs.remove("user_session")
        prefs.remove("core_partner_integration_unique_id")
        prefs.remove("core_user_identifiers")
    }

    /**
     * Returns the count delete() reports for that _id, 0 when no row matches, or -1 if either the
     * database call or the setup throws.
     */
    fun deleteBatch(batchEntity: DataBatch): Int {
        val storage = storage
        val instance = storage.sdkInstance
        var deleted = -1
        try {
            instance.logger.log { "deleteBatch() : Deleting batch" }
            val accessor = storage.databaseAccessor
            val args = arrayOf(batchEntity.id.toString())
            val wrapper = accessor.database
            try {
                deleted = wrapper.helper.writableDatabase.delete("BATCH_DATA", "_id = ?", args)
            } catch (t: Throwable) {
                Logger.print(1, t) { "deleteBatch() : " }
            }
        } catch (t: Throwable) {
            instance.logger.log(1, t) { "deleteBatch() : " }
        }
        return deleted
    }

    /**
     * Deletes one at a time and stops at the first -1, returning -1; earlier deletions are not
     * undone here. An empty list returns 1.
     */
    fun deleteDataPoints(dataPoints: List<DataPointEntity>): Long {
        val storage = storage
        val instance = storage.sdkInstance
        try {
            instance.logger.log { "deleteDataPoints() : Deleting data points" }
            for (dataPoint in dataPoints) {
                if (storage.deleteDataPoint(dataPoint) == -1) {
                    return -1L
                }
            }
            return 1L
        } catch (t: Throwable) {
            instance.logger.log(1, t) { "deleteDataPoints() : " }
        }
        return -1L
    }

    fun clearFailedBatch() {
        val storage = storage
        try {
            storage.storageProvider.preferences.remove("last_failed_batch_data")
        } catch (t: Throwable) {
            storage.sdkInstance.logger.log(1, t) { "clearFailedBatch() : " }
        }
    }

    /**
     * Unlike saveUserSession, this is not wrapped in a try, so storage errors reach the caller.
     */
    fun clearUserSession() {
        storage.storageProvider.preferences.remove("user_session")
    }

    /**
     * Sends the instance id, data center value, requested authorities, request time and the
     * default zone's offset at that time. For a +05:30 zone, that offset is 5.5 × 3,600,000 =
     * 19,800,000 ms.
     */
    fun syncAuthorities(requestTime: Long, authorities: ArrayList<String>): ArrayList<Authority> {
        sdkInstance.logger.log { "syncAuthorities() : $authorities" }
        val request = AuthorityRequest(
            sdkInstance.instanceMeta.instanceId,
            sdkInstance.initConfig.dataCenter.value,
            authorities,
            requestTime,
            TimeZone.getDefault().getOffset(requestTime)
        )
        val apiManager: ApiManager = accountMeta.apiManager
        val instance = apiManager.sdkInstance
        val response: NetworkResponse = try {
            val uri = Uri.Builder().scheme("https")
                .encodedAuthority("authority.example")
                .appendEncodedPath("v1/authority").build().let(RestClient::onBaseUrl)
            val headers = LinkedHashMap<String, String>()
            val interceptors = ArrayList<Interceptor>()
            val requestConfig = NetworkDataEncryptionKey(false, "", "", 12)
            val authenticationRequired = FeatureFlags.authorizationEnabled
            // The request is encoded with kotlinx serialization and then parsed into a JSONObject,
            // because NetworkRequest takes a JSONObject body.
            val body = JSONObject(Json.encodeToString(AuthorityRequest.serializer(), request))
            interceptors.add(PayloadInterceptor(2))
            RestClient(
                NetworkRequest(
                    HttpMethod.POST,
                    headers,
                    body,
                    "application/json",
                    uri,
                    10,
                    true,
                    interceptors,
                    requestConfig,
                    false,
                    authenticationRequired
                ),
                instance
            ).execute()
        } catch (t: Throwable) {
            instance.logger.log(1, t) { "syncAuthorities() : " }
            ErrorResponse(-100, "")
        }
        val dataCenter = request.dataCenter
        // The success body is decoded as a map from data-center name to host list, and only this
        // instance's data center entry is used. With {"dc1":["a","b"]} and dc1, it yields two
        // authorities. A missing entry or an error gives an empty list. A body that does not
        // decode as that map throws out of the method, because this decode sits outside the try.
        val hosts: List<String> = when (response) {
            is SuccessResponse -> Json.decodeFromString(
                MapSerializer(String.serializer(), ListSerializer(String.serializer())),
                response.data
            )[dataCenter] ?: emptyList()
            is ErrorResponse -> emptyList()
        }
        val authorityList = ArrayList<Authority>(hosts.size)
        for (host in hosts) {
            // Each host becomes an Authority with its flag set to false.
            authorityList.add(Authority(host, false))
        }
        val currentTimeMillis = System.currentTimeMillis()
        // The sync time is written on success and failure alike. putLong takes the value first and
        // the key second, as in every putLong call in this class.
        storage.storageProvider.preferences.putLong(currentTimeMillis, "core_authority_last_sync_time")
        return authorityList
    }

    fun getUserAttribute(attributeName: String): h1_2? {
        return storage.getAttributeByName(attributeName)
    }

    /**
     * Builds the query params shared by device sync and report upload. It starts from the default
     * params' properties object, then adds the time zone id, push tokens, tracking identifiers, OS
     * level, model, app version, network type, region, DRM id, manufacturer and a persistent
     * device id. Android id and GAID depend on both the passed opt-out flag and the tracking
     * preference from the shared repository's storage; the DRM id depends on the tracking
     * preference alone.
     */
    fun buildDeviceInfo(
        devicePreferences: DevicePreferences,
        pushTokens: PushTokens,
        sdkInstance: SdkInstance
    ): JSONObject {
        val context: Context = storage.context
        val defaultParams = CoreUtils.defaultParams(context, sdkInstance)
        val repository = SharedStorage.getRepository(context, sdkInstance)
        val id = TimeZone.getDefault().id
        val json = defaultParams.properties
        json.put("device_tz", id)
        val pushToken = pushTokens.fcmToken
        if (!pushToken.isBlank()) {
            json.put("push_id", pushToken)
        }
        val miToken = pushTokens.miToken
        if (!miToken.isBlank()) {
            json.put("mi_push_id", miToken)
        }
        val otherStorage = repository.storage
        val trackingPreference = otherStorage.getIdentifierTrackingPreference()
        if (!devicePreferences.isDataTrackingOptedOut) {
            if (trackingPreference.isAndroidIdTrackingEnabled) {
                val androidId = CoreUtils.androidId(context)
                if (!androidId.isNullOrBlank()) {
                    json.put("android_id", androidId)
                }
            }
            if (trackingPreference.isGaidTrackingEnabled) {
                // A stored GAID is used first. Only when it is blank is W1_2.U(context) called,
                // and a null result leaves it empty so the key is skipped.
                var gaid = otherStorage.getGaid()
                if (gaid.isBlank()) {
                    gaid = W1_2.U(context)?.id ?: ""
                }
                if (!gaid.isBlank()) {
                    json.put("moe_gaid", gaid)
                }
            }
        }
        json.put("os_ver", Build.VERSION.SDK_INT.toString())
        json.put("model", Build.MODEL)
        json.put("app_version_name", AppInfoProvider.appInfo(context).versionName)
        // Wi-Fi is checked first and needs both the Wi-Fi and network state permissions; when
        // network info of type 1 is connected or connecting, the value is "wifi". Otherwise, with
        // phone state permission and telephony, the telephony code is mapped: 13 gives "4G", 3
        // gives "3G", 1 gives "2G", and unlisted codes give "CouldNotDetermine". With neither path
        // available, or on an exception, no networkType key is written.
        val networkType: String? = try {
            val wifiInfo: NetworkInfo? =
                if (CoreUtils.hasPermission(context, "android.permission.ACCESS_WIFI_STATE")
                    && CoreUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")
                ) {
                    (context.getSystemService("connectivity") as ConnectivityManager).getNetworkInfo(1)
                } else {
                    null
                }
            if (wifiInfo != null && wifiInfo.isConnectedOrConnecting) {
                "wifi"
            } else if (CoreUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")
                && context.packageManager.hasSystemFeature("android.hardware.telephony")
            ) {
                when ((context.getSystemService("phone") as TelephonyManager).networkType) {
                    1, 2, 4, 7, 11 -> "2G"
                    3, 5, 6, 8, 9, 10, 12, 14, 15 -> "3G"
                    13 -> "4G"
                    else -> "CouldNotDetermine"
                }
            } else {
                null
            }
        } catch (t: Throwable) {
            Logger.print(1, t) { "buildDeviceInfo() : could not read network type" }
            null
        }
        if (!networkType.isNullOrBlank()) {
            json.put("networkType", networkType)
        }
        // Read through the shared repository's getUserAttribute, and added only when the result is
        // non-null.
        val region = repository.getUserAttribute("mi_push_region")?.F as String?
        if (region != null) {
            json.put("mi_push_region", region)
        }
        if (trackingPreference.isDrmIdTrackingEnabled) {
            // A non-blank AppInfoProvider.cachedDrmId is reused. Otherwise the MediaDrm
            // "deviceUniqueId" property is hashed with SHA-256 and written as lowercase hex, so 32
            // digest bytes become 64 characters, and the result is cached. On failure, the
            // moe_drm_id key is omitted and nothing is cached, so the next call tries again.
            var drmId: String? = AppInfoProvider.cachedDrmId
            if (drmId == null || drmId.isBlank()) {
                // Widevine DRM scheme
                val uuid = UUID(-1301668207276963122L, -6645017420763422227L)
                var drm: MediaDrm? = null
                try {
                    drm = MediaDrm(uuid)
                    val propertyByteArray = drm.getPropertyByteArray("deviceUniqueId")
                    val digest = MessageDigest.getInstance("SHA-256")
                    digest.update(propertyByteArray)
                    drmId = digest.digest().joinToString("") { "%02x".format(it) }
                    AppInfoProvider.cachedDrmId = drmId
                    Logger.print { "buildDeviceInfo() : DRM id generated" }
                } catch (t: Throwable) {
                    Logger.print(1, t) { "buildDeviceInfo() : could not generate DRM id" }
                    drmId = null
                } finally {
                    // The MediaDrm is released in finally whether or not the id was read; a failed
                    // release is only logged.
                    try {
                        if (Build.VERSION.SDK_INT >= 28) {
                            drm?.release()
                        } else {
                            drm?.release()
                        }
                    } catch (t: Throwable) {
                        Logger.print(1, t) { "buildDeviceInfo() : could not release MediaDrm" }
                    }
                }
            }
            if (drmId != null) {
                json.put("moe_drm_id", drmId)
            }
        }
        val manufacturer = Build.MANUFACTURER
        json.put("manufacturer", manufacturer)
        // The first read avoids locking. The second read inside synchronized(otherStorage) keeps
        // two threads that both saw null from storing different UUIDs, as long as every writer of
        // this key locks the same object. Once stored, the same id is sent on every later call.
        var deviceUniqueId = otherStorage.storageProvider.preferences.getString("core_device_unique_id", null)
        if (deviceUniqueId == null) {
            synchronized(otherStorage) {
                deviceUniqueId = otherStorage.storageProvider.preferences.getString("core_device_unique_id", null)
                if (deviceUniqueId == null) {
                    val generatedId = UUID.randomUUID().toString()
                    otherStorage.storageProvider.preferences.putString("core_device_unique_id", generatedId)
                    deviceUniqueId = generatedId
                }
            }
        }
        json.put("device_unique_id", deviceUniqueId)
        return json
    }

    /**
     * True only when the remote config enables the app and the stored status and storage are both
     * enabled. syncDeviceInfo, sendLogs and sendReport rely on it, while syncRemoteConfig and
     * authenticateAccount check their own subsets.
     */
    fun isSdkEnabled(): Boolean {
        if (sdkInstance.remoteConfig.isAppEnabled) {
            val storage = storage
            if (storage.getSdkStatus().isEnabled && storage.isStorageEnabled()) {
                return true
            }
        }
        return false
    }

    /**
     * INAPPMSG rows are matched against CoreUtils.currentSeconds() together with status "expired".
     * The other three tables compare their expiry columns against System.currentTimeMillis(). Each
     * delete has its own try, so one failing table does not stop the others.
     */
    fun deleteExpiredData() {
        val storage = storage
        val instance = storage.sdkInstance
        val accessor = storage.databaseAccessor
        try {
            instance.logger.log { "deleteExpiredData() : Deleting expired data" }
            val currentTime = System.currentTimeMillis().toString()
            val inAppArgs = arrayOf(CoreUtils.currentSeconds().toString(), "expired")
            val wrapper = accessor.database
            val helper: SQLiteOpenHelper = wrapper.helper
            try {
                helper.writableDatabase.delete("INAPPMSG", "ttl < ? AND status = ?", inAppArgs)
            } catch (t: Throwable) {
                Logger.print(1, t) { "deleteExpiredData() : " }
            }
            try {
                helper.writableDatabase.delete("MESSAGES", "msgttl < ?", arrayOf(currentTime))
            } catch (t: Throwable) {
                Logger.print(1, t) { "deleteExpiredData() : " }
            }
            try {
                helper.writableDatabase.delete("CAMPAIGNLIST", "ttl < ?", arrayOf(currentTime))
            } catch (t: Throwable) {
                Logger.print(1, t) { "deleteExpiredData() : " }
            }
            try {
                helper.writableDatabase.delete("PUSH_REPOST_CAMPAIGNS", "expiry_time < ?", arrayOf(currentTime))
            } catch (t: Throwable) {
                Logger.print(1, t) { "deleteExpiredData() : " }
            }
        } catch (t: Throwable) {
            instance.logger.log(1, t) { "deleteExpiredData() : " }
        }
    }

    /** Whether the server took the logs. */
    fun sdkLogs(request: ExtendedRequest): Boolean {
        // The path is v1/sdk_logging/android/<appId>, and shouldLogRequest is turned off for this
        // request. Only a SuccessResponse returns true; any exception is logged and returns false.
        val apiManager: ApiManager = accountMeta.apiManager
        val instance = apiManager.sdkInstance
        try {
            val uri = CoreUtils.baseUriBuilder(instance)
                .appendEncodedPath("v1/sdk_logging/android")
                .appendEncodedPath(request.appId)
                .build()
            val requestBuilder = ContextHelper.requestBuilder(uri, instance, request.networkDataEncryptionKey, apiManager.handlers, true)
            requestBuilder.shouldLogRequest = false
            requestBuilder.body = PayloadBuilder(7).logRequestBody(instance, request)
            return RestClient(requestBuilder.build(), instance).execute() is SuccessResponse
        } catch (t: Throwable) {
            instance.logger.log(1, t) { "sdkLogs() : " }
        }
        return false
    }

    /**
     * Written under "is_gaid_tracking_enabled" and overwrites any earlier value.
     */
    fun setGaidTrackingEnabled(isGaidTrackingEnabled: Boolean) {
        storage.storageProvider.preferences.putBoolean("is_gaid_tracking_enabled", isGaidTrackingEnabled)
    }

    /**
     * Writes a fresh JSON object holding only isAndroidIdTrackingEnabled, replacing the whole
     * string stored under that key.
     */
    fun setAndroidIdTrackingEnabled(isAndroidIdTrackingEnabled: Boolean) {
        val prefs = storage.storageProvider.preferences
        val preference = JSONObject()
        preference.put("isAndroidIdTrackingEnabled", isAndroidIdTrackingEnabled)
        prefs.putString("device_identifier_tracking_preference", preference.toString())
    }

    /**
     * The whole list is stored as a JSON array, replacing the previous one; getAuthorities decodes
     * it with the same serializer.
     */
    fun storeAuthorities(authorities: ArrayList<Authority>) {
        storage.storageProvider.keyValueStore.put(
            "core_authorities",
            Json.encodeToString(ListSerializer(Authority.serializer()), authorities)
        )
    }

    /** The authorities storeAuthorities() saved; empty when none are stored or they cannot be read. */
    fun getAuthorities(): List<Authority> {
        return try {
            // A missing entry returns empty before decoding; a stored string that does not decode
            // is logged and also returns empty.
            val stored = storage.storageProvider.keyValueStore.findEntry("core_authorities")?.value ?: return emptyList()
            Json.decodeFromString(ListSerializer(Authority.serializer()), stored)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "getAuthorities() : " }
            emptyList()
        }
    }

    /**
     * Errors are logged and swallowed, so the caller cannot tell whether the number was saved.
     */
    fun storeEventsBatchNumber(batchNumber: Long) {
        val storage = storage
        try {
            storage.storageProvider.preferences.putLong(batchNumber, "events_batch_number")
        } catch (t: Throwable) {
            storage.sdkInstance.logger.log(1, t) { "storeEventsBatchNumber() : " }
        }
    }

    /**
     * syncRemoteConfig calls this after saving config, and clearInAppData and clearPreferences
     * remove the key.
     */
    fun storeConfigSyncTime(configSyncTime: Long) {
        storage.storageProvider.preferences.putLong(configSyncTime, "last_config_sync_time")
    }

    /**
     * getDebuggerLogConfig reads this JSON back with the same serializer.
     */
    fun storeDebuggerLogConfig(debuggerLogConfig: DebuggerLogConfig) {
        storage.storageProvider.preferences.putString(
            "core_debugger_log_config",
            Json.encodeToString(DebuggerLogConfig.serializer(), debuggerLogConfig)
        )
    }

    /**
     * Written under "is_device_tracking_enabled" with no error handling.
     */
    fun setDeviceTrackingEnabled(isDeviceTrackingEnabled: Boolean) {
        storage.storageProvider.preferences.putBoolean("is_device_tracking_enabled", isDeviceTrackingEnabled)
    }

    /**
     * clearInAppData and clearPreferences remove this flag.
     */
    fun setDeviceRegistered(isDeviceRegistered: Boolean) {
        storage.storageProvider.preferences.putBoolean("is_device_registered", isDeviceRegistered)
    }

    /**
     * Kept under core_previous_user_identifiers, apart from core_user_identifiers, and neither
     * clear method removes it.
     */
    fun storePreviousUserIdentifiers(map: Map<String, String>) {
        storage.storageProvider.preferences.putString(
            "core_previous_user_identifiers",
            Json.encodeToString(MapSerializer(String.serializer(), String.serializer()), map)
        )
    }

    /**
     * MessageValidator.validate runs on the text before the insert, outside any try, so anything
     * it throws reaches the caller. New rows start with msgclicked 0, and the result is the
     * wrapper's insert return.
     */
    fun insertMessage(message: MessageEntity): Long {
        val storage = storage
        val converter = storage.contentValuesConverter
        val values = ContentValues()
        val text = message.text
        MessageValidator.validate(converter.context, text, converter.sdkInstance)
        values.put("msg", text)
        values.put("gtime", message.receivedTime)
        values.put("msgclicked", 0)
        values.put("msgttl", message.expiry)
        values.put("msg_tag", message.tag)
        values.put("campaign_id", message.campaignId)
        return storage.databaseAccessor.database.insert(values, "MESSAGES")
    }

    /**
     * The attribute is named USER_ATTRIBUTE_UNIQUE_ID, typed DataType.STRING.name, and stamped
     * with the current time in milliseconds.
     */
    fun storeUserAttributeUniqueId(uniqueId: String) {
        val storage = storage
        val currentTimeMillis = System.currentTimeMillis()
        storage.addOrUpdateAttribute(
            AttributeEntity(currentTimeMillis, "USER_ATTRIBUTE_UNIQUE_ID", uniqueId, DataType.STRING.name)
        )
    }

    /**
     * Stored as a JSON object; clearInAppData and clearPreferences remove this key.
     */
    fun storeUserIdentifiers(userIdentifiers: Map<String, String>) {
        storage.storageProvider.preferences.putString(
            "core_user_identifiers",
            Json.encodeToString(MapSerializer(String.serializer(), String.serializer()), userIdentifiers)
        )
    }

    /** Whether the remote configuration was fetched since the last data clear; cleared with it. */
    @Volatile
    var isConfigFetched: Boolean = false

    /** The stored debugger log config; logging off (level 3, expiry -1) when none is stored or it is unreadable. */
    fun getDebuggerLogConfig(): DebuggerLogConfig {
        // A missing key returns the default without logging; only an unreadable value is logged.
        val stored = storage.storageProvider.preferences.getString("core_debugger_log_config", null)
            ?: return DebuggerLogConfig(3, -1, false)
        return try {
            Json.decodeFromString(DebuggerLogConfig.serializer(), stored)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "getDebuggerLogConfig() : " }
            DebuggerLogConfig(3, -1, false)
        }
    }

    /** The account (workspace) of this instance, for the debugger screen. */
    fun getAccountInfo(): AccountMeta = ContextHelper.getAccountMeta(sdkInstance)

    /** The identifiers the SDK keeps for this user and install, for the debugger screen. */
    fun getDebugInfo(): SdkIdentifiers = storage.getSdkIdentifiers()

    /** The time (ms) of the last report upload, as ReportsHandler stores it. */
    fun setLastSyncTime(lastSyncTime: Long) {
        // Stored under last_event_sync_time, with the value passed first.
        storage.storageProvider.preferences.putLong(lastSyncTime, "last_event_sync_time")
    }

    /** Removes the preferences that belong to the current user (the ones clearInAppData removes). */
    fun clearPreferences() {
        // Removes the same nine keys clearInAppData removes, but touches no database tables.
        val prefs = storage.storageProvider.preferences
        for (key in listOf(
            "MOE_LAST_IN_APP_SHOWN_TIME", "user_attribute_unique_id", "segment_anonymous_id", "last_config_sync_time",
            "is_device_registered", "APP_UUID", "user_session", "core_partner_integration_unique_id", "core_user_identifiers"
        )) {
            prefs.remove(key)
        }
    }
}
