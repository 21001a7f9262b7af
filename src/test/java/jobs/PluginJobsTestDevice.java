/*
 * Drives the device-check channel and the key-value channel through the base class's call helper.
 * Each test sets build or settings state on Robolectric shadows, makes the call, and checks the
 * Reply's value, notImplemented flag or error code. Shadow build fields and global settings are
 * changed in place, so each assertion depends on what the earlier lines of the same test set.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.provider.Settings;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

/** F1–F6: the device-check and key-value plugins, called from Dart through the app's engine. */
public class PluginJobsTestDevice extends PluginJobsTestBase {
    /**
     * Channel name used by F1 to F5; F6 names the key-value channel by its literal string.
     */
    private static final String CH = "safe_device";

    @Test
    public void F1_platformVersionAndUnknownCall() {
        // The expectation is built from the same Build.VERSION.RELEASE the plugin reads, so it
        // follows whatever SDK Robolectric runs.
        assertEquals("Android " + Build.VERSION.RELEASE, call(CH, "getPlatformVersion", null).value);
        // An unknown method name is answered as notImplemented, not as an error.
        assertTrue(call(CH, "foo", null).notImplemented);
    }

    @Test
    public void F2_rootCheckOnCleanDevice() {
        // The only build tag is release-keys, so the root check answers false.
        ShadowBuild.setTags("release-keys");
        assertEquals(false, call(CH, "isJailBroken", null).value);
    }

    @Test
    public void F3_emulatorCheck() {
        // A fingerprint starting with "generic" is enough on its own for the device not to count
        // as real.
        ShadowBuild.setFingerprint("generic/sdk/generic:15/X/1:user/release-keys");
        assertEquals(false, call(CH, "isRealDevice", null).value);
        ShadowBuild.setFingerprint("brand/phone/phone:15/X/1:user/release-keys");
        ShadowBuild.setHardware("qcom");
        ShadowBuild.setModel("Phone 1");
        ShadowBuild.setBrand("brand");
        ShadowBuild.setDevice("phone");
        ShadowBuild.setProduct("phone");
        // Every field now holds a non-emulator value, and this is the only case in the test
        // answered true.
        assertEquals(true, call(CH, "isRealDevice", null).value);
        // any one marker is enough: a goldfish kernel
        ShadowBuild.setHardware("goldfish");
        assertEquals(false, call(CH, "isRealDevice", null).value);
    }

    @Test
    public void F4_developerOptionsAndUsbDebugging() {
        assertEquals(false, call(CH, "isDevelopmentModeEnable", null).value);
        // Before this write the setting is absent and the check answers false; writing 1 through
        // the app's resolver turns it true.
        Settings.Global.putInt(app().getContentResolver(), "development_settings_enabled", 1);
        assertEquals(true, call(CH, "isDevelopmentModeEnable", null).value);
        assertEquals(false, call(CH, "usbDebuggingCheck", null).value);
        // USB debugging is read from its own setting, so enabling developer options alone left it
        // false.
        Settings.Global.putInt(app().getContentResolver(), "adb_enabled", 1);
        assertEquals(true, call(CH, "usbDebuggingCheck", null).value);
    }

    @Test
    public void F5_installLocationAndMockLocation() {
        // Neither an external install nor a mock location is arranged, so both checks answer
        // false.
        assertEquals(false, call(CH, "isOnExternalStorage", null).value);
        assertEquals(false, call(CH, "isMockLocation", null).value);
    }

    @Test
    public void F6_mmkvInitialiseVersionUnknownAndBadLevel() {
        Map<String, Object> args = new HashMap<>();
        args.put("rootDir", "/r");
        // Level 1 is mapped to the info level, as the assertion on the library's global log level
        // shows.
        args.put("logLevel", 1);
        assertEquals("/r", call("mmkv", "initializeMMKV", args).value);
        assertEquals(mmkv.flutter.LogLevel.LevelInfo, com.tencent.mmkv.MMKV.getLogLevel());
        assertEquals(Build.VERSION.SDK_INT, call("mmkv", "getSdkVersion", null).value);
        assertTrue(call("mmkv", "x", null).notImplemented);
        // 7 is rejected: the reply carries code "error", no value, and is not marked
        // notImplemented.
        args.put("logLevel", 7);
        Reply bad = call("mmkv", "initializeMMKV", args);
        assertEquals("error", bad.code);
        assertNull(bad.value);
        assertFalse(bad.notImplemented);
    }
}
