package vn.hunghd.flutterdownloader;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Stand-in for the downloader plugin's background worker: the shared background engine (e0, made
 * once under the lock c0), the worker's context D and its background channel L. Calls from the
 * Dart side are kept; u logs a worker message. Its start and progress steps are the app's TaskRunner
 * tags 10 and 11.
 */
public class DownloadWorker implements MethodChannel.MethodCallHandler {
    public static final AtomicBoolean c0 = new AtomicBoolean(false);
    public static FlutterEngine e0;

    public final Context D;
    public MethodChannel L;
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

    /** The work starts: the background isolate is started from the main thread (TaskRunner tag 10). */
    public void doWork() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new app.tasks2.TaskRunner(this, 10, D));
    }

    /** The worker's notification channel (named by the app) is created. */
    public void setupNotification(String channelName) {
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            ((android.app.NotificationManager) D.getSystemService(Context.NOTIFICATION_SERVICE))
                    .createNotificationChannel(app.support2.PlatformApi.createDownloaderChannel(channelName));
        }
    }

    /** A progress update for the Dart side, sent from the main thread (TaskRunner tag 11). */
    public void sendUpdateProcessEvent(ArrayList<Object> args) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new app.tasks2.TaskRunner(this, 11, args));
    }
}
