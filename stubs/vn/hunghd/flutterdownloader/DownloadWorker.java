package vn.hunghd.flutterdownloader;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import channels.MethodChannelBridge;
import engine.BackgroundEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Stand-in for the downloader plugin's background worker: the shared background engine (e0, made
 * once under the lock c0), the worker's context D and its background channel L. Calls from the
 * Dart side are kept; u logs a worker message.
 */
public class DownloadWorker implements MethodChannel.MethodCallHandler {
    public static final AtomicBoolean c0 = new AtomicBoolean(false);
    public static BackgroundEngine e0;

    public final Context D;
    public MethodChannelBridge L;
    public final List<MethodCall> calls = new ArrayList<>();

    public DownloadWorker(Context context) {
        this.D = context;
    }

    public void u(String message) {
        Log.d("DownloadWorker", message);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        calls.add(call);
        result.success(null);
    }
}
