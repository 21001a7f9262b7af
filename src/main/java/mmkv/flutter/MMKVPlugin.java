/*
 * Bridges a Flutter method channel named mmkv to the native MMKV library. Attaching loads the
 * native library once, guarded by a static flag, and installs this object as the channel's
 * handler. onMethodCall serves initializeMMKV and getSdkVersion and answers notImplemented for any
 * other method.
 */
package mmkv.flutter;

import android.os.Build;

import com.tencent.mmkv.MMKV;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class MMKVPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
  public static boolean libraryLoaded;
  public MethodChannel channel;

  @Override
  public final void onAttachedToEngine(FlutterPluginBinding binding) {
    if (!libraryLoaded) {
      System.loadLibrary("mmkv");
      libraryLoaded = true;
    }
    channel = new MethodChannel(binding.getBinaryMessenger(), "mmkv");
    channel.setMethodCallHandler(this);
  }

  @Override
  public final void onDetachedFromEngine(FlutterPluginBinding binding) {
    channel.setMethodCallHandler(null);
  }

  @Override
  public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
    if (call.method.equals("initializeMMKV")) {
      String rootDir = (String) call.argument("rootDir");
      // logLevel indexes LogLevel.values(), so 0 is LevelDebug and 4 is LevelNone; a value outside
      // 0 to 4 throws, and a missing value fails on unboxing.
      int logLevel = (Integer) call.argument("logLevel");
      MMKV.a(rootDir, LogLevel.values()[logLevel]);
      result.success(rootDir);
    } else if (call.method.equals("getSdkVersion")) {
      // Build.VERSION.SDK is a string, so it is parsed to an Integer before the reply.
      Integer sdkVersion = Integer.parseInt(Build.VERSION.SDK);
      result.success(sdkVersion);
    } else {
      result.notImplemented();
    }
  }
}
