/*
 * Static helpers that wrap Android notification, picture-in-picture and job-scheduling calls so
 * callers avoid touching those APIs directly. The channel factories return unregistered
 * NotificationChannel objects with fixed ids and importance levels. A JobWorkItem built from an
 * Intent is later passed to enqueueWork together with its JobInfo.
 */
package app.support2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PictureInPictureParams;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobServiceEngine;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.IBinder;

import android.app.Activity;

public abstract class PlatformApi {
    public static void enterPictureInPicture(Activity host, PictureInPictureParams params) {
        host.enterPictureInPictureMode(params);
    }
    public static NotificationChannel createDefaultChannel() {
        // The id and name are fixed, so each call describes the same channel at default
        // importance.
        return new NotificationChannel("moe_default_channel", "General", NotificationManager.IMPORTANCE_DEFAULT);
    }
    public static NotificationChannel createDownloaderChannel(String name) {
        // The caller supplies only the visible name. The id is fixed, and the importance is low,
        // below the default channel.
        return new NotificationChannel("FLUTTER_DOWNLOADER_NOTIFICATION", name, NotificationManager.IMPORTANCE_LOW);
    }
    public static PictureInPictureParams.Builder newPictureInPictureParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }
    public static JobWorkItem createJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }
    public static IBinder binderOf(JobServiceEngine holder) {
        return holder.getBinder();
    }
    public static void doNothing() {}
    public static void enableVibration(NotificationChannel channel) {
        // This changes only the channel object. The setting takes effect once the channel is
        // registered with the NotificationManager.
        channel.enableVibration(true);
    }
    public static void enqueueWork(JobScheduler scheduler, JobInfo info, JobWorkItem item) {
        // The scheduler pairs this work item with the job described by info.
        scheduler.enqueue(info, item);
    }
}
