package push.click;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.moengage.support.MoEUtils;
import app.push.PushHandler;
import app.tracking.EventTrackingTask;
import measurement.SdkLogger;
import push.PushBaseModule;
import sdk.SdkInstance;
import tasks.Task;

/**
 * The activity a push notification (or one of its buttons) opens, with the push payload as extras:
 * the click is handled and logged, an in-app the push carries is shown, the clicked action (or the
 * default one) runs, the campaign's cached images are cleared; then it finishes.
 */
public final class PushClickActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            Bundle extras = intent != null ? intent.getExtras() : null;
            if (extras != null) {
                MoEUtils.INSTANCE.checkPushAppId(extras);
                SdkInstance sdkInstance = PushBaseModule.instanceFor(extras);
                if (sdkInstance != null) {
                    Context context = getApplicationContext();
                    PushHandler handler = new PushHandler(sdkInstance, 5);
                    handler.onNotificationClicked(this);
                    handler.handleInAppPayload(context, extras);
                    handler.handleNotificationAction(extras, this);
                    sdkInstance.taskHandler.submit(new Task("PUSH_BASE_CLEAR_CAMPAIGN", false,
                            new EventTrackingTask(context, sdkInstance, extras, false)));
                }
            }
        } catch (Throwable t) {
            SdkLogger.log(1, t, null, () -> "PushBase_PushClickActivity onCreate() : ", 4);
        }
        finish();
    }
}
