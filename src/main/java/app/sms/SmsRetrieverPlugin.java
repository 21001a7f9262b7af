/*
 * Bridges Flutter method calls to the Play services SMS retriever and the phone-number hint. The
 * plugin holds the state: the activity from the activity binding, the registered receiver and the
 * Result awaiting a phone hint. Every path that registers or drops a receiver goes through
 * unregisterReceiver, so at most one receiver is registered. The method calls need
 * onAttachedToActivity to have run, because activity is null before it and after detach.
 */
package app.sms;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import identity.SignInClientProvider;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.WeakReference;

import plugin.MethodChannelPlugin;

/**
 * Host side of the SMS autofill plugin, channel "sms_autofill". "listenForCode" starts the SMS
 * retriever and registers a GmsBroadcastReceiver that sends the code back as "smscode";
 * "requestPhoneHint" asks the user for a phone number (request 11012, answered by
 * ActivityResultHandler); "unregisterListener" stops listening.
 */
public final class SmsRetrieverPlugin extends MethodChannelPlugin implements ActivityAware {
    public static final int PHONE_HINT_REQUEST = 11012;

    public Activity activity;
    /**
     * Set by requestPhoneHint and answered later from the activity result; a second request before
     * then overwrites it.
     */
    public MethodChannel.Result pendingResult;
    private ActivityPluginBinding activityBinding;
    private final ActivityResultHandler resultHandler = new ActivityResultHandler(this);
    private GmsBroadcastReceiver receiver;

    public SmsRetrieverPlugin() {
        super("sms_autofill");
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        unregisterReceiver();
        super.onDetachedFromEngine(binding);
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        activityBinding = binding;
        activity = binding.getActivity();
        binding.addActivityResultListener(resultHandler);
    }

    @Override
    public void onDetachedFromActivity() {
        // Runs before activity is cleared, because unregisterReceiver does nothing without an
        // activity.
        unregisterReceiver();
        if (activityBinding != null) {
            activityBinding.removeActivityResultListener(resultHandler);
        }
        activityBinding = null;
        activity = null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "listenForCode":
                String regex = call.argument("smsCodeRegexPattern");
                // Needs an attached activity. The reply is sent only once the retriever has
                // started; a failure is reported to the caller through the failure listener.
                SmsRetriever.getClient(activity).startSmsRetriever()
                        .addOnSuccessListener(ignored -> {
                            // Drops the receiver from any earlier listenForCode call, so two
                            // receivers never listen at once.
                            unregisterReceiver();
                            // The receiver holds the plugin only through a WeakReference, so a
                            // registered receiver does not keep the plugin alive.
                            receiver = new GmsBroadcastReceiver(new WeakReference(this), regex);
                            IntentFilter filter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
                            // The broadcast comes from Play services, another app.
                            if (Build.VERSION.SDK_INT >= 33) {
                                activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
                            } else {
                                activity.registerReceiver(receiver, filter);
                            }
                            result.success(null);
                        })
                        .addOnFailureListener(new SmsRetrieverFailureListener(result));
                break;
            case "unregisterListener":
                unregisterReceiver();
                result.success("successfully unregister receiver");
                break;
            case "requestPhoneHint":
                pendingResult = result;
                activity.startActivityForResult(SignInClientProvider.getClient(activity).getPhoneNumberHintIntent(), PHONE_HINT_REQUEST);
                break;
            default:
                result.notImplemented();
        }
    }

    private void unregisterReceiver() {
        // Without an activity there is nothing to unregister from. The field is still cleared
        // below, so an old receiver is never reused.
        if (receiver != null && activity != null) {
            try {
                activity.unregisterReceiver(receiver);
            } catch (IllegalArgumentException alreadyUnregistered) {
                // the receiver unregisters itself after its first broadcast
            }
        }
        receiver = null;
    }
}
