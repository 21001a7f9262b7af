/*
 * Flutter attaches the plugin to the engine, where MethodChannelPlugin supplies context and the
 * channel, and to an activity; each call on the channel is answered in onMethodCall. The activity
 * reference lives only between attach and detach, so picture-in-picture is refused while no
 * activity is attached. Each enablePictureInPicture call replaces the stored session and
 * controller with new ones.
 */
package pip;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.media.session.s_2;

import app.media.NotificationChannels;
import app.support2.PlatformApi;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import plugin.MethodChannelPlugin;

/**
 * Host side of the video player plugin's picture-in-picture and notification calls, channel
 * "better_player_channel": "enablePictureInPicture" puts the host activity in picture-in-picture
 * with an active media session and watches it (PipController); "setupNotification" creates the
 * player's notification channel.
 */
public final class VideoPlayerPlugin extends MethodChannelPlugin implements ActivityAware {
    private Activity activity;
    public PipController pipController;
    public PlaybackSession session;

    public VideoPlayerPlugin() {
        super("better_player_channel");
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "enablePictureInPicture":
                // The call with params needs API 26; below it, or with no activity, the result is
                // the "no_pip" error and no mode change, session or watcher is made.
                if (activity == null || Build.VERSION.SDK_INT < 26) {
                    result.error("no_pip", "Picture in picture is not available", null);
                    return;
                }
                activity.enterPictureInPictureMode(PlatformApi.newPictureInPictureParamsBuilder().build());
                // The media session is activated before the watcher starts with it; PipController
                // releases it once the activity leaves picture-in-picture.
                session = new PlaybackSession(new s_2());
                session.setActive(true);
                pipController = new PipController(activity);
                pipController.startPictureInPictureListener(session);
                result.success(null);
                return;
            case "setupNotification":
                // Notification channels exist only from API 26; on older versions the call still
                // reports success with nothing created.
                if (Build.VERSION.SDK_INT >= 26) {
                    NotificationChannel playerChannel = NotificationChannels.createPlayerChannel();
                    // The description is set before the channel is registered, so the registered
                    // channel carries it.
                    NotificationChannels.setPlayerChannelDescription(playerChannel);
                    ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(playerChannel);
                }
                result.success(null);
                return;
            default:
                result.notImplemented();
        }
    }
}
