/*
 * One BroadcastReceiver class serves three jobs, picked by the constructor. It delivers a
 * retrieved SMS to the Flutter channel, clears a resolution helper's pending state when the Google
 * Play services package changes, and starts a background sync once connectivity returns. What
 * payload and owner hold depends on kind, and each branch of onReceive casts them to match. Each
 * branch unregisters the receiver once it has acted, from whichever Context it reaches through its
 * fields.
 */
package app.sms;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import callbacks.ResolutionCallback;

import com.google.android.gms.common.api.Status;
import com.google.firebase.messaging.FirebaseMessaging;

import dialogs.DialogBinding;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import messaging.ConnectivitySyncTask;

import resolution.ResolutionHelper;

public final class GmsBroadcastReceiver extends BroadcastReceiver {

    // 0: SMS retriever result, 1: Google Play services package change, 2: connectivity change
    public final int kind;

    /**
     * Holds the regex string for kind 0, the DialogBinding for kind 1, and for kind 2 the Context
     * recorded by registerConnectivityReceiver.
     */
    public Object payload;

    /**
     * Holds a WeakReference to SmsRetrieverPlugin for kind 0, the Context to unregister from for
     * kind 1, and the ConnectivitySyncTask for kind 2. Kinds 1 and 2 set it to null after acting,
     * which makes later kind 2 broadcasts return early.
     */
    public Object owner;

    /**
     * Kind 2 starts with both fields null, so owner has to hold a ConnectivitySyncTask before
     * registerConnectivityReceiver registers anything.
     */
    public GmsBroadcastReceiver() {
        super();
        this.kind = 2;
    }

    public GmsBroadcastReceiver(WeakReference weakReference, String regex) {
        super();
        this.kind = 0;
        this.owner = weakReference;
        this.payload = regex;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                if (!"com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
                    return;
                }
                WeakReference weakReference = (WeakReference) this.owner;
                // If the plugin is gone nothing happens. Otherwise the receiver is unregistered
                // from the plugin's activity before the extras are read, so even a failed or empty
                // retrieval ends this registration.
                if (weakReference.get() == null) {
                    return;
                }
                ((SmsRetrieverPlugin) weakReference.get()).activity.unregisterReceiver(this);
                BaseBundle extras = intent.getExtras();
                if (extras == null) {
                    return;
                }
                Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
                if (status == null || status.D != 0) {
                    return;
                }
                String message = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                Pattern pattern = Pattern.compile((String) this.payload);
                if (message == null) {
                    return;
                }
                Matcher matcher = pattern.matcher(message);
                // When the payload regex matches, only the matched text is sent as "smscode";
                // otherwise the whole message is sent. For example, the pattern \d{6} on "Code
                // 123456 for login" sends "123456".
                if (matcher.find()) {
                    ((SmsRetrieverPlugin) weakReference.get()).channel.invokeMethod("smscode", matcher.group(0), null);
                    return;
                } else {
                    ((SmsRetrieverPlugin) weakReference.get()).channel.invokeMethod("smscode", message, null);
                    return;
                }
            case 1:
                Uri data = intent.getData();
                String schemeSpecificPart = data != null ? data.getSchemeSpecificPart() : null;
                // Only a package broadcast whose URI names com.google.android.gms is acted on; any
                // other package is ignored and the receiver stays registered.
                if (!"com.google.android.gms".equals(schemeSpecificPart)) {
                    return;
                }
                DialogBinding dialogBinding = (DialogBinding) this.payload;
                ResolutionHelper resolutionHelper = (ResolutionHelper) ((ResolutionCallback) dialogBinding.callback).helper;
                resolutionHelper.pendingResult.set(null);
                Handler handler = resolutionHelper.apiManager.handler;
                handler.sendMessage(handler.obtainMessage(3));
                AlertDialog alertDialog = (AlertDialog) dialogBinding.dialog;
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                // Setting owner to null under the same lock as the unregister means a later pass
                // finds null and skips the call. Unregistering a receiver that is no longer
                // registered throws IllegalArgumentException.
                synchronized (this) {
                    Context registeredContext = (Context) this.owner;
                    if (registeredContext != null) {
                        registeredContext.unregisterReceiver(this);
                    }
                    this.owner = null;
                }
                return;
            default:
                ConnectivitySyncTask syncTask = (ConnectivitySyncTask) this.owner;
                if (syncTask == null) {
                    return;
                }
                // While still disconnected, the receiver stays registered for the next change.
                // Once connected, it passes the task to FirebaseMessaging.b with 0L, unregisters
                // from the Context saved in payload and drops the task.
                if (syncTask.isConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", 3) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3))) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    ConnectivitySyncTask currentTask = (ConnectivitySyncTask) this.owner;
                    FirebaseMessaging.b(currentTask, 0L);
                    Context receiverContext = (Context) this.payload;
                    if (receiverContext != null) {
                        receiverContext.unregisterReceiver(this);
                    }
                    this.owner = null;
                    return;
                }
                return;
        }
    }

    /**
     * Subscribes to CONNECTIVITY_CHANGE on the task's Context and keeps that Context in payload,
     * so onReceive unregisters from the same one. With no task in owner it only logs and registers
     * nothing.
     */
    public void registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", 3) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3))) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ConnectivitySyncTask syncTask = (ConnectivitySyncTask) this.owner;
        if (syncTask == null) {
            return;
        }
        Context context = syncTask.firebaseMessaging.b;
        this.payload = context;
        context.registerReceiver(this, intentFilter);
    }

    public GmsBroadcastReceiver(DialogBinding dialogBinding) {
        super();
        this.kind = 1;
        this.payload = dialogBinding;
    }
}
