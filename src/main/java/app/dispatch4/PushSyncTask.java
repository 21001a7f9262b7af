/*
 * Performs push-payload work as a Runnable, and the constructor used decides the job. The
 * (handler, context, payload) constructor sets mode 0, which reads sync and logging instructions
 * from the payload Bundle. The (context, handler, payload) constructor sets mode 1, which hands
 * the payload to PushUtils.processPayload. Both store the same three fields, so only the argument
 * order tells them apart.
 */
package app.dispatch4;

import android.content.Context;
import android.os.BaseBundle;

import org.json.JSONObject;

import app.dispatch4.ParserLogMessage;
import app.config.ConfigHolder;
import app.config.LogConfig;
import provider.SharedStorage;
import app.datasync.DataSyncHandler;
import app.datasync.SyncType;
import app.push.PushHandler;
import app.holders.Holder;
import kotlin.jvm.internal.Intrinsics;
import app.pushmodel.PushCampaign;
import push.utils.PushUtils;
import logging.GlobalLogger;
import sdk.SdkInstance;
import prefs.PrefsStore;

public final class PushSyncTask implements Runnable {
    public final int mode;
    public final Context context;
    public final NotificationHandler handler;
    public final PushCampaign payload;

    public PushSyncTask(Context context, NotificationHandler handler, PushCampaign payload) {
        this.mode = 1;
        this.context = context;
        this.handler = handler;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Copies the fields to locals. Each branch then null-checks the values it needs, so a null
        // one throws before any work starts.
        PushCampaign pushCampaign = this.payload;
        NotificationHandler notificationHandler = this.handler;
        Context context = this.context;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(notificationHandler, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                SdkInstance sdkInstance = notificationHandler.sdkInstance;
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new NotificationHandlerLog(notificationHandler, 24), 7);
                // Creates a new PushHandler bound to the handler's SDK instance. It serves the
                // sync log messages and supplies the sdkInstance used below.
                PushHandler pushHandler = new PushHandler(sdkInstance, 4);
                BaseBundle pushPayload = pushCampaign.payload;
                Intrinsics.checkNotNullParameter(pushPayload, "pushPayload");
                try {
                    GlobalLogger.log(sdkInstance.logger, 0, null, null, new PushHandlerLog(pushHandler, 2), 7);
                    // "moe_sync" carries a JSON object whose "type" selects a config or data sync.
                    if (pushPayload.containsKey("moe_sync")) {
                        String syncJson = pushPayload.getString("moe_sync");
                        if (syncJson != null) {
                            JSONObject syncData = new JSONObject(syncJson);
                            // A missing or null "moe_sync" string, an empty object, or an object
                            // without "type" is skipped silently. Malformed JSON throws
                            // JSONException, which the catch below logs.
                            if (syncData.length() != 0 && syncData.has("type")) {
                                String syncType = syncData.getString("type");
                                GlobalLogger.log(sdkInstance.logger, 0, null, null, new ParserLogMessage(10, pushHandler, syncType), 7);
                                // "config" triggers a config sync through the shared controller,
                                // passing 3600000L. "data" triggers a push-notification data sync.
                                // Any other type is only logged.
                                if (Intrinsics.areEqual(syncType, "config")) {
                                    SharedStorage.getController(sdkInstance).syncConfig(context, 3600000L);
                                } else if (Intrinsics.areEqual(syncType, "data")) {
                                    DataSyncHandler.syncData(context, sdkInstance, SyncType.PUSH_NOTIFICATION_SYNC_DATA);
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Failures in the sync parsing are logged here and do not stop the log-flag
                    // handling that follows.
                    PushHandlerLog errorLog = new PushHandlerLog(pushHandler, 3);
                    GlobalLogger.log(sdkInstance.logger, 1, e, null, errorLog, 4);
                }
                // parseBoolean accepts "true" in any letter case. A missing key, "yes" or "1" all
                // give false, and that false is still stored below.
                boolean enableLogs = Boolean.parseBoolean(pushPayload.getString("moe_enable_logs", "false"));
                SdkInstance handlerSdkInstance = pushHandler.sdkInstance;
                // The repository's local Holder gives the Context in its first slot and the
                // SdkInstance in its second; together they locate the preferences written to next.
                Holder repository = PushInstanceProvider.getRepository(context, handlerSdkInstance).localRepository;
                Context repositoryContext = (Context) repository.first;
                SdkInstance repositorySdkInstance = (SdkInstance) repository.second;
                Intrinsics.checkNotNullParameter(repositorySdkInstance, "sdkInstance");
                ((PrefsStore) SharedStorage.getRepository(repositoryContext, repositorySdkInstance).storage.storageProvider).preferences.putBoolean("enable_logs", enableLogs);
                // Only a true flag changes the live configuration, by replacing
                // initConfig.logConfig with LogConfig(5, true). A false flag leaves the current
                // logConfig as it is.
                if (enableLogs) {
                    LogConfig logConfig = new LogConfig(5, true);
                    ConfigHolder initConfig = handlerSdkInstance.initConfig;
                    initConfig.getClass();
                    initConfig.logConfig = logConfig;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(notificationHandler, "this$0");
                Intrinsics.checkNotNullParameter(pushCampaign, "$payload");
                // Mode 1 checks all three values, then passes the payload to
                // PushUtils.processPayload with the handler's SDK instance.
                PushUtils.processPayload(context, pushCampaign, notificationHandler.sdkInstance);
                return;
        }
    }

    public PushSyncTask(NotificationHandler handler, Context context, PushCampaign payload) {
        this.mode = 0;
        this.handler = handler;
        this.context = context;
        this.payload = payload;
    }
}
