package messaging;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Stand-in for Firebase Messaging's token sync task: it waits for connectivity, then syncs. No
 * Firebase backend runs here, so the sync itself only records that it ran.
 */
public final class ConnectivitySyncTask implements Runnable {
    public final FirebaseMessaging firebaseMessaging;
    public volatile int runs;

    public ConnectivitySyncTask(FirebaseMessaging firebaseMessaging) {
        this.firebaseMessaging = firebaseMessaging;
    }

    public boolean isConnected() {
        Context context = firebaseMessaging.b;
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void run() {
        runs++;
    }
}
