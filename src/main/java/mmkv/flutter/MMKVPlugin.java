package mmkv.flutter;

import android.os.Build;

import com.tencent.mmkv.MMKV;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import replies.ReplyResult;

import channels.Call;
import channels.CallHandler;
import channels.CallResult;
import channels.Channel;

public class MMKVPlugin implements FlutterPlugin, CallHandler {
  /**
   * Static, so the native library loads once per process even when several engines attach.
   */
  public static boolean libraryLoaded;
  public Channel channel;

  @Override
  public final void onAttachedToEngine(FlutterPluginBinding binding) {
    if (!libraryLoaded) {
      System.loadLibrary("mmkv");
      libraryLoaded = true;
    }
    channel = new Channel(binding.getBinaryMessenger(), "mmkv");
    channel.setCallHandler(this);
  }

  @Override
  public final void onDetachedFromEngine(FlutterPluginBinding binding) {
    // Clears the handler so later calls on the channel no longer reach this instance.
    channel.setCallHandler(null);
  }

  @Override
  public final void onMethodCall(Call call, CallResult result) {
    if (call.method.equals("initializeMMKV")) {
      String rootDir = (String) call.argument("rootDir");
      // Unboxing throws if logLevel is missing. Values outside 0–4 throw when indexing
      // LogLevel.values().
      int logLevel = (Integer) call.argument("logLevel");
      MMKV.a(rootDir, LogLevel.values()[logLevel]);
      ((ReplyResult) result).success(rootDir);
    } else if (call.method.equals("getSdkVersion")) {
      // Build.VERSION.SDK holds the API level as a string, for example "33", which is returned as
      // the integer 33.
      Integer sdkVersion = Integer.parseInt(Build.VERSION.SDK);
      ((ReplyResult) result).success(sdkVersion);
    } else {
      ((ReplyResult) result).notImplemented();
    }
  }
}
