/*
 * Checks the plugin-base logger and a set of SDK utilities directly, without channels. They cover
 * hex and hash helpers, JSON and number conversions, platform checks, preference files, broadcast
 * fan-out, encrypted preferences, caches and the containment of background failures. FakeKeystore
 * registers a JCA provider under the AndroidKeyStore name with AES key generation, so the
 * encrypted-preferences code can create and look up keys on the JVM. Its keys map is static. M7
 * clears it beforehand and removes the provider afterwards. Several tests change static flags, the
 * SDK's init config or the storage repositories, which later code reads.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.security.keystore.KeyGenParameterSpec;
import app.compare.ComparableValue;
import app.inapp.EncryptedPreferences;
import app.moengage.support.MoEUtils;
import app.support3.MessageUtils;
import java.io.File;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import kotlinx.serialization.json.JsonElementKt;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import plugin.base.LogDelegate;
import security.keystore.EncryptedPrefsCall;

/** L11 and the M jobs: the plugin-base logger and the SDK's utilities. */
public class PluginJobsTestMisc extends PluginJobsTestBase {
    @Test
    public void L11_pluginBaseLoggerFollowsInstances() {
        // Takes the first adapter registered on the plugin-base info.
        logging.ResponseCallback delegate = plugin.base.PluginBaseHolder.getInfo().adapters.iterator().next();
        // With the debug flag off, level 5 is refused until the instance's log config allows level
        // 5.
        flags.FeatureFlags.isDebugBuild = false;
        assertFalse(delegate.isLoggable(5));
        sdk().initConfig.logConfig = new app.config.LogConfig(5, true);
        assertTrue(delegate.isLoggable(5));
        // A separate LogDelegate built with 1 refuses level 5 even though the instance config now
        // allows it.
        assertFalse(new LogDelegate(1).isLoggable(5));
        ShadowLog.clear();
        // The entry is logged as ERROR, and its message is the supplier's text, a newline, then
        // the throwable's stack trace.
        plugin.base.PluginBaseHolder.getInfo().log(1, new IllegalStateException(), null, () -> "logged");
        ShadowLog.LogItem item = ShadowLog.getLogsForTag(plugin.base.PluginBaseHolder.getInfo().tag).get(0);
        assertEquals(android.util.Log.ERROR, item.type);
        assertTrue(item.msg.startsWith("logged\njava.lang.IllegalStateException"));
    }

    @Test
    public void M1_byteToHex() {
        // 255 gives "ff". -1 also gives "ff", so only the low 8 bits are formatted: 300 is 0x12C,
        // whose low byte 0x2C gives "2c".
        assertEquals("ff", app.tracking.HexByteFormatter.INSTANCE.invoke(255));
        assertEquals("ff", app.debuglog.ByteHexFormatter.INSTANCE.invoke(-1));
        assertEquals("2c", app.debuglog.ByteHexFormatter.INSTANCE.invoke(300));
        // request ids: SHA-256 as 64 hex digits
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                app.debuglog.ContextHelper.getSha256ForString("abc"));
    }

    @Test
    public void M2_jsonAndCollectionHelpers() throws Exception {
        // A JSON null becomes an entry with a null value, and the nested object and array become a
        // map and a list.
        JSONObject json = new JSONObject("{\"a\":null,\"b\":{\"c\":[1]}}");
        Map<String, Object> expected = new HashMap<>();
        expected.put("a", null);
        expected.put("b", Collections.singletonMap("c", List.of(1)));
        assertEquals(expected, MoEUtils.INSTANCE.toMap(json));
        assertEquals(expected, moengage.richpush.util.RichPushUtils.jsonObjectToMap(json));
        // Nulls inside arrays are kept in place.
        assertEquals(java.util.Arrays.asList(null, 2), moengage.richpush.util.RichPushUtils.jsonArrayToList(new JSONArray("[null,2]")));
        // The campaign key is the app id, a hyphen, then the campaign id.
        assertEquals("YOUR_APP_ID-c1", MoEUtils.INSTANCE.buildCampaignKey(sdk(), "c1"));
        JSONObject to = new JSONObject("{\"a\":1,\"b\":1}");
        // Merging writes into the first object and overwrites shared keys: b goes from 1 to 2 and
        // a is kept.
        MoEUtils.INSTANCE.mergeJsonObjects(to, new JSONObject("{\"b\":2}"));
        assertEquals("{\"a\":1,\"b\":2}", to.toString());
        // The metadata goes into a returned object; the version code 7 appears as the string "7",
        // and the input object gets no appVersion.
        JSONObject meta = MoEUtils.INSTANCE.addSdkMetadata(to, new app.appmeta.AppInfo(7, "1.7"), new app.osinfo.OsInfo("ANDROID", "A"));
        assertEquals("7", meta.getString("appVersion"));
        assertFalse(to.has("appVersion"));
        Map<String, kotlinx.serialization.json.JsonElement> mixed = new HashMap<>();
        mixed.put("s", JsonElementKt.JsonPrimitive("x"));
        mixed.put("n", JsonElementKt.JsonPrimitive(1));
        // Only the string primitive is kept; the numeric entry is dropped.
        assertEquals(Collections.singletonMap("s", "x"), MoEUtils.INSTANCE.filterPrimitiveEntries(mixed));
        // Decoding a null element throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> MoEUtils.INSTANCE.decodeJsonElement(
                payloads.InstancePayload.Companion.serializer(), null));
    }

    @Test
    public void M3_numberAndComparisonHelpers() {
        // 2.5 rounds to 3. 1e12 is clamped to Integer.MAX_VALUE. -2.5f rounds up to -2. NaN throws
        // instead of becoming 0.
        assertEquals(3, MessageUtils.roundToInt(2.5));
        assertEquals(Integer.MAX_VALUE, MessageUtils.roundToInt(1e12));
        assertEquals(-2, MessageUtils.roundFloatToInt(-2.5f));
        assertThrows(IllegalArgumentException.class, () -> MessageUtils.roundToInt(Double.NaN));
        assertThrows(IllegalArgumentException.class, () -> MessageUtils.roundFloatToInt(Float.NaN));
        // null orders before any value, and two nulls compare equal.
        assertTrue(MessageUtils.compareNullSafe(null, 1) < 0);
        assertEquals(0, MessageUtils.<Integer>compareNullSafe(null, null));
        assertTrue(MessageUtils.areEqual(new ComparableValue(1.0), new ComparableValue(1.0)));
        // 3,000,000,000 is above Integer.MAX_VALUE (2,147,483,647): ensureIntRange clamps it,
        // while toIntExact throws.
        assertEquals(Integer.MAX_VALUE, MoEUtils.INSTANCE.ensureIntRange(3_000_000_000L));
        assertThrows(IllegalArgumentException.class, () -> MoEUtils.INSTANCE.toIntExact(3_000_000_000L));
        // Only the first four bytes are read, big-endian, so 1,2,3,4,9 gives 0x01020304.
        // 0xff,0,0,0 gives 0xff000000, which is -16777216 as a signed int, and fewer than four
        // bytes throws.
        assertEquals(0x01020304, MoEUtils.INSTANCE.toIntBigEndian(new byte[]{1, 2, 3, 4, 9}));
        assertEquals(-16777216, MoEUtils.INSTANCE.toIntBigEndian(new byte[]{(byte) 0xff, 0, 0, 0}));
        assertThrows(IllegalArgumentException.class, () -> MoEUtils.INSTANCE.toIntBigEndian(new byte[3]));
    }

    @Test
    public void M4_appAndPlatformInfo() {
        // A content uri with the media authority counts; a file uri and null do not.
        assertTrue(MessageUtils.isMediaStoreUri(Uri.parse("content://media/external/1")));
        assertFalse(MessageUtils.isMediaStoreUri(Uri.parse("file:///x")));
        assertFalse(MessageUtils.isMediaStoreUri(null));
        assertEquals("Miracle of Mind", MessageUtils.getAppLabel(app()));
        // The test expects the running SDK to be Android S or later.
        assertTrue(MessageUtils.isAndroidSOrLater());
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // A leading 0 int in the parcel reads back as a null parcelable.
        parcel.writeInt(0);
        parcel.setDataPosition(0);
        assertNull(MessageUtils.readNullableParcelable(parcel, com.google.android.gms.common.api.Status.CREATOR));
    }

    @Test
    public void M5_preferencesAndInstanceCaches() {
        // commit writes synchronously, so the XML file exists when it is checked.
        moengage.richpush.util.RichPushUtils.getPreferences(app(), "p1").edit().putString("k", "v").commit();
        File file = new File(app().getApplicationInfo().dataDir, "shared_prefs/p1.xml");
        assertTrue(file.exists());
        // the SDK's data deletion goes through it
        app.debuglog.ContextHelper.delData(app(), "p1");
        // delData removes the preferences file by its name.
        assertFalse(file.exists());
        // Repeated calls return the same cache and registry instances.
        assertSame(moengage.richpush.util.RichPushUtils.getInstanceCache(), moengage.richpush.util.RichPushUtils.getInstanceCache());
        assertSame(moengage.richpush.util.RichPushUtils.getInstanceRegistry(), moengage.richpush.util.RichPushUtils.getInstanceRegistry());
    }

    @Test
    public void M6_explicitBroadcastFanOut() throws Exception {
        Intent intent = new Intent("app.ACTION_TEST");
        // With no receiver resolved for the action, the fan-out throws.
        assertThrows(broadcast.ReceiverNotFoundException.class, () -> moengage.richpush.util.RichPushUtils.broadcastToReceivers(app(), intent));
        ResolveInfo receiver = new ResolveInfo();
        receiver.activityInfo = new ActivityInfo();
        receiver.activityInfo.packageName = "org.other";
        receiver.activityInfo.name = "org.other.Receiver";
        // One receiver is resolved in another package. The sent broadcast is addressed to that
        // package, while the caller's intent keeps no package.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(intent, receiver);
        moengage.richpush.util.RichPushUtils.broadcastToReceivers(app(), intent);
        List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        assertEquals("org.other", sent.get(sent.size() - 1).getPackage());
        assertNull(intent.getPackage());
    }

    /** The Android keystore, as far as keys go: AES keys generated for an alias, kept under it. */
    public static final class FakeKeystore extends Provider {
        /**
         * Static map from alias to key, shared by Generator and Store and cleared by M7.
         */
        static final Map<String, SecretKey> keys = new HashMap<>();

        public FakeKeystore() {
            // Maps the KeyStore and AES KeyGenerator service names to the nested classes.
            super("AndroidKeyStore", "1.0", "test keystore");
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }

        public static final class Generator extends KeyGeneratorSpi {
            private String alias;

            protected void engineInit(SecureRandom random) { }
            /**
             * The alias comes from the KeyGenParameterSpec; any other spec type throws
             * ClassCastException, and the other init forms leave the alias unset.
             */
            protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) { alias = ((KeyGenParameterSpec) params).getKeystoreAlias(); }
            protected void engineInit(int keysize, SecureRandom random) { }
            /**
             * 32 random bytes form a 256-bit AES key, stored under the alias and replacing any
             * earlier key there.
             */
            protected SecretKey engineGenerateKey() {
                byte[] bytes = new byte[32];
                new SecureRandom().nextBytes(bytes);
                SecretKey key = new SecretKeySpec(bytes, "AES");
                keys.put(alias, key);
                return key;
            }
        }

        public static final class Store extends KeyStoreSpi {
            public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
                SecretKey key = keys.get(alias);
                // An unknown alias gives a null entry.
                return key == null ? null : new KeyStore.SecretKeyEntry(key);
            }
            public Key engineGetKey(String alias, char[] password) { return keys.get(alias); }
            public Certificate[] engineGetCertificateChain(String alias) { return null; }
            public Certificate engineGetCertificate(String alias) { return null; }
            public Date engineGetCreationDate(String alias) { return null; }
            /**
             * Entries cannot be set from outside; keys only come from Generator.
             */
            public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { throw new UnsupportedOperationException(); }
            public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
            public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
            public void engineDeleteEntry(String alias) { keys.remove(alias); }
            public Enumeration<String> engineAliases() { return Collections.enumeration(keys.keySet()); }
            public boolean engineContainsAlias(String alias) { return keys.containsKey(alias); }
            public int engineSize() { return keys.size(); }
            public boolean engineIsKeyEntry(String alias) { return keys.containsKey(alias); }
            public boolean engineIsCertificateEntry(String alias) { return false; }
            public String engineGetCertificateAlias(Certificate cert) { return null; }
            /**
             * Storing and loading do nothing, since keys live only in the static map.
             */
            public void engineStore(java.io.OutputStream stream, char[] password) { }
            public void engineLoad(java.io.InputStream stream, char[] password) { }
        }
    }

    @Test
    public void M7_encryptedPreferencesKeyMadeOnce() {
        // Keys left by an earlier run are cleared first, and the finally removes the provider
        // again.
        FakeKeystore.keys.clear();
        Security.addProvider(new FakeKeystore());
        try {
            // storage encryption on: the instance's storage is built with encrypted preferences
            drain();
            sdk().initConfig.securityConfig = new config.SecurityConfig(new app.configmodel.EncryptionConfig(true));
            // Clearing the cached repositories makes getRepository build a new one under the
            // encryption config set just above.
            provider.SharedStorage.repositories.clear();
            EncryptedPreferences prefs = (EncryptedPreferences) provider.SharedStorage.getRepository(app(), sdk())
                    .storage.storageProvider.preferences.preferences;
            Object first = new EncryptedPrefsCall(prefs, 11).invoke();
            // Two calls with 11 return the same object, and only one alias exists, so the key was
            // generated once.
            assertSame(first, new EncryptedPrefsCall(prefs, 11).invoke());
            assertEquals(Collections.singleton("pref_core_key_" + APP_ID), FakeKeystore.keys.keySet());
            prefs.edit().putString("token", "t1").commit();
            assertEquals("t1", prefs.getString("token", null));
            // The backing preference file is the one with the "_encrypted" suffix, and its stored
            // value does not contain the plaintext "t1".
            assertFalse(app().getSharedPreferences("pref_core_" + APP_ID + "_encrypted", 0).getString("token", "").contains("t1"));
        } finally {
            Security.removeProvider("AndroidKeyStore");
        }
    }

    @Test
    public void M8_imageMemoryCacheRemove() {
        app.dispatch4.ImageMemoryCache.cache.put("https://x/a.png", new Object());
        app.dispatch4.ImageMemoryCache memoryCache = new app.dispatch4.ImageMemoryCache(sdk());
        // The static cache is keyed by URL, and removeImage deletes that entry.
        memoryCache.removeImage("https://x/a.png");
        assertTrue(app.dispatch4.ImageMemoryCache.cache.isEmpty());
        app.dispatch4.ImageMemoryCache.cache.put("k", new Object());
        // A blank key removes nothing, so "k" stays and the size is 1.
        memoryCache.removeImage(" ");
        assertEquals(1, app.dispatch4.ImageMemoryCache.cache.size());
    }

    @Test
    public void M9_backgroundBlockFailureIsContained() throws Exception {
        Throwable[] uncaught = new Throwable[1];
        boolean[] after = new boolean[1];
        // DispatchRunnable runs on its own thread with a handler for uncaught exceptions. No
        // throwable reaches the handler and the following line still runs, so run contains the
        // exception.
        Thread worker = new Thread(() -> {
            new app.dispatch2.DispatchRunnable(() -> {
                throw new IllegalStateException("boom");
            }).run();
            after[0] = true;
        });
        worker.setUncaughtExceptionHandler((t, e) -> uncaught[0] = e);
        worker.start();
        worker.join();
        assertNull(uncaught[0]);
        assertTrue(after[0]);
    }

    @Test
    public void M10_listenerFlushOnAppBackground() {
        provider.SharedStorage.ListenerCache cache = provider.SharedStorage.getListenerCache(sdk());
        cache.listeners.add(new listeners.ListenerEntry(null));
        // An entry with a null owner sits beside a normal one, and backgrounding still gets as far
        // as clearing the view cache.
        cache.listeners.add(new listeners.ListenerEntry(new listeners.ListenerOwner("second", new Object())));
        ui.cache.ViewCache.put("v", new Object());
        ShadowLog.clear();
        // Pausing and stopping the only activity puts the app in the background; drain then runs
        // the queued work.
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        drain();
        assertNull(ui.cache.ViewCache.get("v"));
    }

    @Test
    public void M11_recreateRunningActivityOnly() {
        Activity running = Robolectric.buildActivity(Activity.class).setup().get();
        // A running activity is recreated: after idling, this instance is destroyed.
        new nortavan.ActivityLaunchTask(running, 1).run();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(running.isDestroyed());
        Activity finishing = Robolectric.buildActivity(Activity.class).setup().get();
        finishing.finish();
        // An activity that is already finishing is left alone and is not destroyed.
        new nortavan.ActivityLaunchTask(finishing, 1).run();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(finishing.isDestroyed());
    }
}
