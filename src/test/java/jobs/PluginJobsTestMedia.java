/*
 * Covers plugins whose work runs outside a plain Dart call: phone metadata answered on the main
 * thread, the downloader's background engine, connectivity callbacks turned into events,
 * picture-in-picture polling and the pre-cache worker. Tests call Android callbacks or worker
 * methods directly. They then idle the main looper so that posted work runs before they check what
 * was sent to Dart or what the plugin holds. The downloader's static engine and the callback
 * registry are shared across workers, and one test clears the registry in a finally.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import io.flutter.plugin.common.MethodCall;
import io.flutter.view.FlutterCallbackInformation;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;
import org.sadhguru.miracleofmind.MainActivity;
import pip.VideoPlayerPlugin;
import uz.shs.better_player_plus.CacheWorker;
import vn.hunghd.flutterdownloader.DownloadWorker;

/** F12, F13, F15–F17: phone data, downloader isolate, connectivity events, video player. */
public class PluginJobsTestMedia extends PluginJobsTestBase {
    @Test
    @SuppressWarnings("unchecked")
    public void F12_countryPhoneDataOnMainThread() {
        Reply reply = call("flutter_libphonenumber", "get_all_supported_regions", null);
        eventually(() -> reply.done);
        // The reply records the thread it was answered on; it must be the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), reply.thread);
        Map<String, String> us = ((Map<String, Map<String, String>>) reply.value).get("US");
        assertEquals("1", us.get("phoneCode"));
        assertEquals("(201) 555-0123", us.get("exampleNumberFixedLineNational"));
        // The mask replaces each digit of the national example with 0: (201) 555-0123 becomes
        // (000) 000-0000.
        assertEquals("(000) 000-0000", us.get("phoneMaskFixedLineNational"));
        assertEquals("+1 201-555-0123", us.get("exampleNumberFixedLineInternational"));
        assertEquals("United States", us.get("countryName"));
    }

    @Test
    public void F13_downloaderBackgroundIsolate() {
        // The finally clears the static callback registry, so handle 42 does not leak into other
        // tests.
        try {
            DownloadWorker early = new DownloadWorker(app());
            // This worker is made before any handle is stored. After sending progress and idling,
            // its field L is still null.
            early.sendUpdateProcessEvent(new ArrayList<>(List.of(1L, "id", 2, 50)));
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(early.L);
            // Handle 42 is registered as the dispatcher and then stored under the key the worker
            // reads, both before the worker is built.
            FlutterCallbackInformation.registered.put(42L, new FlutterCallbackInformation("callbackDispatcher", "", "package:app/main.dart"));
            app().getSharedPreferences("vn.hunghd.downloader.pref", 0).edit().putLong("callback_dispatcher_handle_key", 42L).commit();
            DownloadWorker worker = new DownloadWorker(app());
            worker.doWork();
            shadowOf(Looper.getMainLooper()).idle();
            // After doWork and idling there is a static engine. Exactly one callback has run on
            // its executor, and this worker is the handler on the background channel.
            assertNotNull(DownloadWorker.e0);
            assertEquals(1, DownloadWorker.e0.getDartExecutor().callbacksRun.size());
            assertSame(worker, DownloadWorker.e0.getDartExecutor().handlers.get("vn.hunghd/downloader_background"));
            DownloadWorker second = new DownloadWorker(app());
            // A second worker's doWork reuses the static engine, so the count of callbacks run
            // stays at 1.
            second.doWork();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("one engine for all workers", 1, DownloadWorker.e0.getDartExecutor().callbacksRun.size());
            ArrayList<Object> progress = new ArrayList<>(List.of(42L, "task", 2, 50));
            // Progress reaches Dart as a method call on the background channel, with the list
            // passed unchanged as its arguments.
            worker.sendUpdateProcessEvent(progress);
            shadowOf(Looper.getMainLooper()).idle();
            Object[] sent = DownloadWorker.e0.getDartExecutor().sentToDart.get(0);
            assertEquals("vn.hunghd/downloader_background", sent[0]);
            assertEquals(progress, ((MethodCall) sent[1]).arguments);
            // The notification channel this creates has low importance.
            worker.setupNotification("Downloads");
            NotificationChannel channel = ((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                    .getNotificationChannel("FLUTTER_DOWNLOADER_NOTIFICATION");
            assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
        } finally {
            FlutterCallbackInformation.registered.clear();
        }
    }

    @Test
    public void F13_noCallbackHandleCreatesNoChannel() {
        DownloadWorker worker = new DownloadWorker(app());
        worker.doWork();
        shadowOf(Looper.getMainLooper()).idle();
        // With no stored handle, doWork leaves L null and runs no callback on the executor.
        assertNull(worker.L);
        assertTrue(DownloadWorker.e0.getDartExecutor().callbacksRun.isEmpty());
    }

    @Test
    public void F15_connectivityEvents() {
        String channel = "dev.fluttercommunity.plus/connectivity_status";
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager.getActiveNetwork();
        // listen registers network callbacks on the manager; cancel at the end has to remove them
        // all.
        assertTrue(call(channel, "listen", null).done);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(network, wifi);
        // The test itself calls every registered callback with the new capabilities.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(network, wifi);
        }
        shadowOf(Looper.getMainLooper()).idle();
        List<MethodCall> events = sentToDart(channel);
        // Wi-Fi transport plus the internet capability is reported as "wifi" in the last event.
        assertEquals(List.of("wifi"), events.get(events.size() - 1).arguments);
        // With no active network info left, the lost callback is reported as "none".
        shadowOf(manager).setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onLost(network);
        }
        shadowOf(Looper.getMainLooper()).idle();
        events = sentToDart(channel);
        assertEquals(List.of("none"), events.get(events.size() - 1).arguments);
        call(channel, "cancel", null);
        // cancel leaves no callback registered.
        assertTrue(shadowOf(manager).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void F16_pictureInPicturePollStopsOnLeave() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Enabling picture-in-picture answers at once and puts the activity into that mode.
        assertTrue(call("better_player_channel", "enablePictureInPicture", null).done);
        VideoPlayerPlugin plugin = engine().getPlugins().get(VideoPlayerPlugin.class);
        assertTrue(activity.isInPictureInPictureMode());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // After 300 ms in the mode, the poll handler is still set and the media session is active.
        assertNotNull("still polling", plugin.pipController.handler);
        assertTrue(plugin.session.mediaSession.active);
        // The session is kept here because the plugin nulls its own field once the mode is left.
        android.support.v4.media.session.s_2 mediaSession = plugin.session.mediaSession;
        // The shadow's flag is flipped by reflection. Within 100 ms the poll deactivates and
        // releases the session and clears the handler and the check.
        ReflectionHelpers.setField(shadowOf(activity), "isInPictureInPictureMode", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(mediaSession.active);
        assertTrue(mediaSession.released);
        assertNull(plugin.session.mediaSession);
        assertNull(plugin.pipController.handler);
        assertNull(plugin.pipController.pipCheck);
    }

    @Test
    public void F17_preCacheProgressAndPlayerChannel() {
        ShadowLog.clear();
        CacheWorker worker = new CacheWorker();
        // 50 of 1000 gives 5%, which is logged once; the later call with 60 adds no line.
        worker.onProgress("clip.mp4", 1000, 50);
        worker.onProgress("clip.mp4", 1000, 60);
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CacheWorker")) {
            logs.add(item.msg);
        }
        assertEquals(List.of("Completed pre cache of clip.mp4: 5%"), logs);
        // setupNotification on the player channel creates a low-importance channel whose
        // description equals its id.
        call("better_player_channel", "setupNotification", null);
        NotificationChannel channel = ((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel("BETTER_PLAYER_NOTIFICATION");
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
        assertEquals("BETTER_PLAYER_NOTIFICATION", channel.getDescription());
    }
}
