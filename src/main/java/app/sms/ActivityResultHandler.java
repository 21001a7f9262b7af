/*
 * Completes SmsRetrieverPlugin's pending Flutter method-call result when the activity started for
 * a phone number returns. On success the number is read from the intent through the sign-in
 * client; otherwise null is sent.
 */
package app.sms;

import android.content.Intent;
import android.util.Log;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import identity.SignInClientProvider;

public final class ActivityResultHandler implements PluginRegistry.ActivityResultListener {
    public final SmsRetrieverPlugin plugin;

    public ActivityResultHandler(SmsRetrieverPlugin smsPlugin) {
        this.plugin = smsPlugin;
    }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        String phoneNumber;
        SmsRetrieverPlugin smsPlugin = this.plugin;
        // Only results for this plugin's request code are handled here
        if (requestCode != 11012) {
            return false;
        }
        try {
            MethodChannel.Result result = smsPlugin.pendingResult;
            // With no call waiting there is nothing to answer, so the result is reported as not
            // handled.
            if (result == null) {
                return false;
            }
            // -1 is Activity.RESULT_OK. A cancelled or data-less result still answers the call,
            // with null, so the Dart side is not left waiting.
            if (resultCode == -1 && intent != null) {
                phoneNumber = SignInClientProvider.getClient(smsPlugin.activity).getPhoneNumber(intent);
                smsPlugin.pendingResult.success(phoneNumber);
                return true;
            }
            phoneNumber = null;
            result.success(phoneNumber);
            return true;
        } catch (Exception e) {
            // An exception, for example from reading the number, is logged and reported as
            // unhandled, and the pending call is not answered.
            Log.e("Exception", e.toString());
            return false;
        }
    }
}
