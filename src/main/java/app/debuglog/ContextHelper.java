package app.debuglog;

import account.AccountMeta;
import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import app.core.repository.SdkRepository;
import app.integration.IntegrationMeta;
import core.rest.NetworkDataEncryptionKey;
import core.rest.RequestBuilder;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.Json;
import measurement.SdkLogger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import provider.SharedStorage;
import sdk.SdkInstance;
import sdk.SdkInstanceManager;
import threading.MainHandlerHolder;

/** Core utilities: state checks, time, ids, hashes, threads, JSON helpers and request builders. */
public final class ContextHelper {
    /** The core's version code, sent as the SDK version. */
    public static final int SDK_VERSION = 10000;

    /** Classes of the core that an optional feature needs besides its own libraries. */
    public static final String[] coreClassNames = {"sdk.SdkInstance", "app.debuglog.ContextHelper"};

    private static final ExecutorService background = Executors.newCachedThreadPool();

    private ContextHelper() {
    }

    // ---- state checks ----

    /** Whether the remote config lets the app's SDK run. */
    public static boolean isInstanceEnabled(SdkInstance sdkInstance) {
        return sdkInstance.remoteConfig.isAppEnabled;
    }

    /** Whether the SDK runs: enabled by the remote config and by the stored SDK status. */
    public static boolean isSdkEnabled(Context context, SdkInstance sdkInstance) {
        return isInstanceEnabled(sdkInstance) && repository(context, sdkInstance).storage.getSdkStatus().isEnabled;
    }

    /** Whether the SDK may read and write its local storage. */
    public static boolean isStorageEnabled(Context context, SdkInstance sdkInstance) {
        return repository(context, sdkInstance).storage.isStorageEnabled();
    }

    /** Whether the user has not opted out of data tracking. */
    public static boolean isDataTrackingEnabled(Context context, SdkInstance sdkInstance) {
        return !repository(context, sdkInstance).storage.getDevicePreferences().isDataTrackingOptedOut;
    }

    /** Whether the instance is registered with the instance manager (the SDK was initialised for it). */
    public static boolean isRegistered(SdkInstance sdkInstance) {
        return SdkInstanceManager.getInstance(sdkInstance.instanceMeta.instanceId) == sdkInstance;
    }

    /** Throws when the instance was not initialised. */
    public static void checkInitialized(SdkInstance sdkInstance) {
        if (!isRegistered(sdkInstance)) {
            throw new IllegalStateException("SDK is not initialised for " + sdkInstance.instanceMeta.instanceId);
        }
    }

    public static boolean isDebugBuild(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The environment's debug flag decides whether the SDK runs in debug mode. */
    public static boolean isDebugMode(boolean environmentDebug) {
        return environmentDebug;
    }

    public static boolean hasPermission(Context context, String permission) {
        try {
            return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable t) {
            SdkLogger.log(1, t, () -> "Core_Utils hasPermission() : " + permission);
            return false;
        }
    }

    /** Whether notifications can be shown: the runtime permission from API 33, the app setting below. */
    public static boolean hasNotificationPermission(Context context) {
        if (Build.VERSION.SDK_INT >= 33) {
            return hasPermission(context, Manifest.permission.POST_NOTIFICATIONS);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager == null || manager.areNotificationsEnabled();
    }

    public static boolean isWebViewAvailable(Context context) {
        try {
            return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WEBVIEW);
        } catch (Throwable t) {
            return false;
        }
    }

    // ---- context and app ----

    public static Context toApplicationContext(Context context) {
        Context application = context.getApplicationContext();
        return application != null ? application : context;
    }

    public static Object getSystemService(Context context, String name) {
        return context.getSystemService(name);
    }

    public static String androidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable t) {
            return null;
        }
    }

    public static int getSdkVersion() {
        return SDK_VERSION;
    }

    /** The app id the first initialised instance was configured with ("_DEBUG" suffix in debug mode). */
    public static String getAppId() {
        SdkInstance instance = SdkInstanceManager.defaultInstance;
        return instance == null ? "" : instance.initConfig.appId;
    }

    /** The workspace id of the first initialised instance, without the debug suffix. */
    public static String getActualAppId() {
        SdkInstance instance = SdkInstanceManager.defaultInstance;
        return instance == null ? "" : instance.instanceMeta.instanceId;
    }

    public static AccountMeta getAccountMeta(SdkInstance sdkInstance) {
        return new AccountMeta(sdkInstance.instanceMeta.instanceId);
    }

    /** Deletes the data stored under the name (its shared-preferences file). */
    public static void delData(Context context, String name) {
        moengage.richpush.util.RichPushUtils.deleteSharedPreferences(context, name);
    }

    // ---- time and ids ----

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    public static long currentSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /** Now in UTC as ISO 8601 with milliseconds, e.g. 2024-01-31T10:15:30.123Z. */
    public static String currentIsoTime() {
        return DateFormatter.format(new Date());
    }

    public static String generateBatchId() {
        return UUID.randomUUID().toString();
    }

    public static String generateRequestId() {
        return UUID.randomUUID().toString();
    }

    /** SHA-256 of the UTF-8 text as lower-case hex. */
    public static String getSha256ForString(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            // each byte as two lower-case hex digits (ByteHexFormatter), joined without separator
            return kotlin.collections.ArraysKt.joinToString(digest, "", "", "", -1, "...", (kotlin.jvm.functions.Function1) ByteHexFormatter.INSTANCE);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- threads ----

    /** Runs the block on the main thread. */
    public static void postOnMain(Function0 block) {
        SdkLogger.log(5, null, () -> "Core_Utils postOnMainThread() : " + block.getClass());
        MainHandlerHolder.handler.post(() -> {
            try {
                block.invoke();
            } catch (Throwable t) {
                SdkLogger.log(1, t, () -> "Core_Utils postOnMainThread() : " + block.getClass());
            }
        });
    }

    /** Runs the work on a shared background pool; a failure is logged. */
    public static void postToBackground(Runnable work) {
        background.execute(() -> {
            try {
                work.run();
            } catch (Throwable t) {
                SdkLogger.log(1, t, () -> "Core_Utils postToBackground() : " + work.getClass());
            }
        });
    }

    // ---- JSON ----

    /** The JSON object as a map; nested objects become maps, arrays lists and JSONObject.NULL null. */
    public static HashMap<String, Object> jsonToMap(JSONObject json) {
        return moengage.richpush.util.RichPushUtils.jsonObjectToMap(json);
    }

    /** The JSON array as a list; nested objects become maps, arrays lists and JSONObject.NULL null. */
    public static List<Object> convertArray(JSONArray array) {
        return moengage.richpush.util.RichPushUtils.jsonArrayToList(array);
    }

    /** The array's strings as a set, lower-cased when asked. */
    public static Set<String> jsonArrayToSet(JSONArray array, boolean toLowerCase) throws JSONException {
        Set<String> set = new LinkedHashSet<>();
        for (int i = 0; i < array.length(); i++) {
            String value = array.getString(i);
            set.add(toLowerCase ? value.toLowerCase(Locale.ROOT) : value);
        }
        return set;
    }

    /** The integrations in the JSON form of IntegrationMeta. */
    public static JSONArray integrationsToJson(List<IntegrationMeta> integrations) throws JSONException {
        JSONArray array = new JSONArray();
        for (IntegrationMeta meta : integrations) {
            array.put(new JSONObject(Json.Default.encodeToString(IntegrationMeta.Companion.serializer(), meta)));
        }
        return array;
    }

    // ---- requests ----

    /** The base URI of the SDK's API: the one set for the REST client (RestClient.baseUrl()), else the data centre's. */
    public static Uri.Builder baseUriBuilder(SdkInstance sdkInstance) {
        String configured = client.RestClient.baseUrl();
        if (configured != null) {
            return Uri.parse(configured).buildUpon();
        }
        String dataCenter = sdkInstance.initConfig.dataCenter.value.toLowerCase(Locale.ROOT).replace('_', '-');
        return new Uri.Builder().scheme("https").encodedAuthority("sdk-" + dataCenter + ".example");
    }

    /** A POST request builder for an SDK API call, with the instance's handlers wired into its interceptors. */
    public static RequestBuilder requestBuilder(Uri uri, SdkInstance sdkInstance, NetworkDataEncryptionKey key, Map<String, ?> handlers, boolean isAuthRequired) {
        SdkLogger.log(5, null, () -> "Core_Utils requestBuilder() : " + sdkInstance.instanceMeta.instanceId + " " + uri);
        return RequestBuilder.create(uri, key, handlers, isAuthRequired);
    }

    /** The query parameters every request carries. */
    public static WidgetProperties defaultParams(Context context, SdkInstance sdkInstance) {
        JSONObject params = new JSONObject();
        try {
            long now = currentMillis();
            params.put("os", "ANDROID")
                    .put("app_id", sdkInstance.instanceMeta.instanceId)
                    .put("sdk_ver", String.valueOf(getSdkVersion()))
                    .put("model", Build.MODEL)
                    .put("device_ts", String.valueOf(now))
                    .put("device_tz_offset", String.valueOf(TimeZone.getDefault().getOffset(now)));
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            params.put("app_ver", String.valueOf(info.versionCode)).put("app_version_name", info.versionName);
        } catch (Throwable t) {
            sdkInstance.logger.log(1, t, null, () -> "Core_Utils defaultParams() : ");
        }
        return new WidgetProperties(params);
    }

    /** The image at the URL, or null when it cannot be fetched or decoded. */
    public static Bitmap downloadBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream stream = connection.getInputStream()) {
                return BitmapFactory.decodeStream(stream);
            }
        } catch (Throwable t) {
            SdkLogger.log(1, t, () -> "Core_Utils downloadBitmap() : " + url);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static SdkRepository repository(Context context, SdkInstance sdkInstance) {
        return SharedStorage.getRepository(context, sdkInstance);
    }
}
