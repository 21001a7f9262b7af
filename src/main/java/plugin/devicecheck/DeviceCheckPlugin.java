/*
 * Flutter plugin that answers device-integrity queries on the safe_device channel. On attach it
 * keeps the application context and publishes a shared InAppCampaignHolder that owns a
 * LocationBuilder. If fine location permission is granted, it also registers that builder's
 * location callback through the location client's message handler. onMethodCall answers by method
 * name: root checks, emulator checks, external-storage install, developer options, USB debugging,
 * and a mock-location flag read from the shared holder. Calls must arrive between attach and
 * detach, because detach clears the context.
 */
package plugin.devicecheck;

import D0.q_2;

import D2.t_2;

import J4.A_2;
import J4.f_2;
import J4.i_2;
import J4.k_2;
import J4.z_2;

import K4.D_2;

import app.inapp2.InAppCampaignHolder;

import app.meta.LocationBuilder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.internal.measurement.A1_2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

import emulator.EmulatorFiles;

import io.sentry.h1_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** DeviceCheckPlugin */
public class DeviceCheckPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler
{
  /**
   * Set on attach and cleared on detach; the handlers for external storage and the settings reads
   * use it.
   */
  public Context context;
  /**
   * Static, so isMockLocation reads the holder from the most recent attach; the field is null
   * before the first attach.
   */
  public static InAppCampaignHolder manager;

  @Override
  public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding)
  {
    Context context = this.context = flutterPluginBinding.getApplicationContext();
    InAppCampaignHolder holder = new InAppCampaignHolder();
    // Starts inactive, so isMockLocation replies false unless isActive later becomes true.
    holder.isActive = false;
    holder.locationBuilder = new LocationBuilder(context, holder);
    // Published before location registration, so it is available to isMockLocation even when
    // permission is denied.
    manager = holder;
    LocationBuilder builder = (LocationBuilder) holder.locationBuilder;
    // Location updates are only requested when fine location permission is granted
    if (K.d_2.a((Context) builder.context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
      o5.b_2 client = (o5.b_2) builder.locationClient;
      LocationRequest request = (LocationRequest) builder.locationRequest;
      cb.a_2 callback = (cb.a_2) builder.locationCallback;
      Looper looper = Looper.getMainLooper();
      // Falls back to the calling thread's looper when no main looper is returned.
      if (looper == null) {
        looper = Looper.myLooper();
        D_2.h(looper, "invalid null looper");
      }
      String simpleName = cb.a_2.class.getSimpleName();
      // Wraps the callback with the chosen looper and the simple name of the callback class.
      k_2 listenerHolder = new k_2(looper, callback, simpleName);
      A1_2 listener = new A1_2(client, listenerHolder);
      t_2 registerCall = new t_2(15, listener, request, false);
      q_2 methods = new q_2();
      methods.b = registerCall;
      methods.c = listener;
      methods.d = listenerHolder;
      methods.a = 2436;
      i_2 listenerKey = (i_2) listenerHolder.c;
      D_2.h(listenerKey, "Key must not be null");
      k_2 registeredHolder;
      int methodKey;
      h1_2 registerMethod = new h1_2(methods, registeredHolder = (k_2) methods.d, methodKey = methods.a);
      q9.i_2 unregisterCall = new q9.i_2(methods, 12, listenerKey);
      D_2.h((i_2) registeredHolder.c, "Listener has already been released.");
      f_2 apiManager = client.j;
      TaskCompletionSource taskSource = new TaskCompletionSource();
      apiManager.f(taskSource, methodKey, client);
      J4.D_2 registration = new J4.D_2(new A_2(registerMethod, unregisterCall), taskSource);
      AtomicInteger counter = apiManager.L;
      z_2 message = new z_2(registration, counter.get(), client);
      Handler handler = apiManager.Q;
      // Registration does not happen on this thread: it is posted, with the counter's current
      // value, to the API manager's handler, and runs when that handler processes message 8.
      handler.sendMessage(handler.obtainMessage(8, message));
    }
    // The channel is set up whether or not permission was granted, so every method below can be
    // reached in both cases.
    new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "safe_device").setMethodCallHandler(this);
  }

  @Override
  public final void onDetachedFromEngine(FlutterPluginBinding binding)
  {
    // Only the context is dropped; the static holder and the channel handler are left in place.
    context = null;
  }

  @Override
  public final void onMethodCall(MethodCall call, MethodChannel.Result result)
  {
    // Each branch replies exactly once through result, and any unknown method name falls through
    // to notImplemented.
    if (call.method.equals("getPlatformVersion")) {
      result.success("Android " + Build.VERSION.RELEASE);
    } else if (call.method.equals("isJailBroken")) {
      Context context = this.context;
      boolean rooted = false;
      // First check: if any of these fixed su or superuser paths exists, the device counts as
      // rooted and the scan stops.
      String[] suPaths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
              "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
              "/data/local/su"};
      for (String path : suPaths) {
        if (new File(path).exists()) {
          rooted = true;
          break;
        }
      }
      if (!rooted) {
        Process process = null;
        try {
          // Runs only when no path matched. It runs which su and treats any output line as a found
          // binary; a failure to start the process or read its output is ignored, leaving rooted
          // false.
          process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
          rooted = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() != null;
        } catch (Throwable e) {
        } finally {
          if (process != null) {
            // The process is destroyed on every path, including after an exception.
            process.destroy();
          }
        }
      }
      if (!rooted) {
        // Root check with its logging switched off
        A0.t_2 rootCheck = new A0.t_2(5, context);
        rootCheck.E = false;
        J3.f_2.a = 0;
        String brand = Build.BRAND.toLowerCase();
        rooted = !brand.contains("oneplus") && !brand.contains("moto") && !brand.contains("xiaomi")
                && !brand.contains("lenovo") ? rootCheck.i() : rootCheck.i();
      }
      // True when any of the three checks found root.
      result.success(rooted);
    } else if (call.method.equals("isRealDevice")) {
      ArrayList files = EmulatorFiles.firstPaths;
      // Starts as emulator and is cleared only when every nested test passes, so any single
      // emulator sign yields a reply of false.
      boolean emulator = true;
      String fingerprint = Build.FINGERPRINT;
      // For example, a fingerprint beginning with generic stops the tests here and the reply is
      // false.
      if (!fingerprint.startsWith("generic") && !fingerprint.startsWith("unknown")) {
        String model = Build.MODEL;
        if (!model.contains("google_sdk") && !model.contains("Emulator")
                && !model.contains("Android SDK built for x86")) {
          String manufacturer = Build.MANUFACTURER;
          if (!manufacturer.contains("Genymotion") && !model.startsWith("sdk_")) {
            String device = Build.DEVICE;
            if (!device.startsWith("emulator")) {
              String brand = Build.BRAND;
              // A brand and a device that both start with generic count as an emulator; either one
              // alone does not.
              if (!brand.startsWith("generic") || !device.startsWith("generic")) {
                String product = Build.PRODUCT;
                // The QC_Reference_Phone board test and the Build host test each exempt one
                // manufacturer.
                if (!"google_sdk".equals(product) && (!"QC_Reference_Phone".equals(Build.BOARD)
                        || "xiaomi".equalsIgnoreCase(manufacturer)) && !manufacturer.contains("Genymotion")
                        && (!Build.HOST.startsWith("Build") || manufacturer.equalsIgnoreCase("sony"))
                        && (!brand.startsWith("generic") || !device.startsWith("generic"))
                        && product != "google_sdk") {
                  String qemu = null;
                  try {
                    // Reads ro.kernel.qemu by reflection. If the class is missing or the call
                    // throws, qemu stays null and this test passes; only the value 1 marks an
                    // emulator.
                    qemu = (String) SystemPropertiesHolder.systemPropertiesClass.getMethod("get", String.class)
                            .invoke(null, "ro.kernel.qemu");
                  } catch (Exception e) {}
                  if (!"1".equals(qemu)) {
                    String hardware = Build.HARDWARE;
                    if (!hardware.contains("goldfish") && !hardware.contains("ranchu")) {
                      String currentProduct = Build.PRODUCT;
                      // Last stage: virtual-machine markers in product, board, hardware and model,
                      // then five lists of known emulator files. Any hit keeps emulator true.
                      if (!currentProduct.contains("vbox86p") && !currentProduct.toLowerCase().contains("nox")
                              && !Build.BOARD.toLowerCase().contains("nox")
                              && !hardware.toLowerCase().contains("nox")
                              && !Build.MODEL.toLowerCase().contains("droid4x")
                              && !"vbox86".equals(hardware) && !EmulatorFiles.anyExists(EmulatorFiles.firstPaths)
                              && !EmulatorFiles.anyExists(EmulatorFiles.fourthPaths)
                              && !EmulatorFiles.anyExists(EmulatorFiles.fifthPaths)
                              && !EmulatorFiles.anyExists(EmulatorFiles.thirdPaths)
                              && !EmulatorFiles.anyExists(EmulatorFiles.secondPaths)) {
                        emulator = false;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // The reply is the inverse, so true means the device looks real.
      result.success(!emulator);
    } else if (call.method.equals("isOnExternalStorage")) {
      Context context = this.context;
      PackageManager packageManager = context.getPackageManager();
      boolean external = false;
      // 0x40000 and 262144 are the same value, so this only tests whether that one bit is set in
      // the app's own flags.
      try {
        if ((packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo.flags & 0x40000)
                == 262144) {
          external = true;
        }
      } catch (PackageManager.NameNotFoundException e) {
        // Runs only when the package lookup fails. External storage is then inferred from the
        // files directory: /mnt/sdcard/app/files gives true, while /data/user/0/app/files gives
        // false.
        try {
          String absolutePath = context.getFilesDir().getAbsolutePath();
          if (!absolutePath.startsWith("/data/")
                  && (absolutePath.contains("/mnt/") || absolutePath.contains("/sdcard/"))) {
            external = true;
          }
        } catch (Throwable e1) {}
      }
      result.success(external);
    } else if (call.method.equals("isDevelopmentModeEnable")) {
      // A missing setting reads as 0, so when it is unset the reply is false.
      result.success(Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0);
    } else if (call.method.equals("usbDebuggingCheck")) {
      // The same default applies: a missing adb_enabled setting gives false.
      result.success(Settings.Global.getInt(context.getContentResolver(), "adb_enabled", 0) != 0);
    } else if (call.method.equals("isMockLocation")) {
      // Replies true only when the shared holder is active; otherwise it replies false whatever
      // campaignId and state hold.
      if (manager.isActive) {
        result.success(true);
      } else if (manager.campaignId != null && manager.state != null) {
        result.success(false);
      } else {
        result.success(false);
      }
    } else {
      result.notImplemented();
    }
  }
}
