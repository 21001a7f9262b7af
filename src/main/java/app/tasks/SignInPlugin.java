/*
 * Bridges one Flutter channel call to the Google auth library. onMethodCall accepts only
 * "getTokens". getTokens fetches a token on a background thread and posts the outcome back to the
 * main looper; a recoverable auth error is handed to a TaskRunnable together with the callback.
 * The activity binding registers this object for activity results, and onActivityResult takes the
 * delegate's pending operation to finish that recovery.
 */
package app.tasks;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import plugin.MethodChannelPlugin;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Host side of the sign-in plugin's token call, channel "plugins.flutter.io/google_sign_in":
 * "getTokens" {email, shouldRecoverAuth} reads the access token off the main thread; a
 * recoverable auth error goes to TaskRunnable type 0 on the main thread, which starts the
 * recovery activity (request 53294) whose result retries the call once.
 */
public final class SignInPlugin extends MethodChannelPlugin implements ActivityAware, PluginRegistry.ActivityResultListener {
    public static final String SCOPE = "oauth2:openid email profile";
    public static final int REQUEST_CODE_RECOVER_AUTH = 53294;

    /**
     * Shared with TaskRunnable and onActivityResult: its activity follows the attach and detach
     * calls, and its pendingOperation links a recovery request to its result.
     */
    public final SignInDelegate delegate = new SignInDelegate(null);
    /**
     * A single thread, so token requests run one after another in the order they were submitted.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ActivityPluginBinding activityBinding;

    public SignInPlugin() {
        super("plugins.flutter.io/google_sign_in");
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        activityBinding = binding;
        delegate.activity = binding.getActivity();
        binding.addActivityResultListener(this);
    }

    @Override
    public void onDetachedFromActivity() {
        // The null check covers a detach that comes with no earlier attach.
        if (activityBinding != null) {
            activityBinding.removeActivityResultListener(this);
        }
        activityBinding = null;
        delegate.activity = null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (!"getTokens".equals(call.method)) {
            result.notImplemented();
            return;
        }
        // A missing or null shouldRecoverAuth counts as false.
        Boolean shouldRecover = call.argument("shouldRecoverAuth");
        getTokens(call.argument("email"), shouldRecover != null && shouldRecover, replyTo(result));
    }

    private void getTokens(String email, boolean shouldRecover, AuthCallback callback) {
        background.execute(() -> {
            try {
                String token = GoogleAuthUtil.getToken(context, email, SCOPE);
                // Posted to the main looper because Flutter replies must be sent on the platform
                // thread.
                mainHandler.post(() -> callback.onSuccess(token));
            } catch (UserRecoverableAuthException e) {
                mainHandler.post(new TaskRunnable(delegate, shouldRecover, callback, e, email, 0));
            }
        });
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        SignInDelegate.PendingOperation pending = delegate.pendingOperation;
        // Returning false leaves results to other listeners when the request code is not this
        // plugin's or no operation is pending.
        if (requestCode != REQUEST_CODE_RECOVER_AUTH || pending == null) {
            return false;
        }
        // Cleared before the retry, so a repeated result cannot answer the same call twice.
        delegate.pendingOperation = null;
        if (resultCode == Activity.RESULT_OK) {
            // pending.data holds the email of the first call, and the retry passes false as
            // shouldRecover.
            getTokens((String) pending.data, false, pending.stringCallback);
        } else {
            pending.stringCallback.onError(new SignInError("failed_to_recover_auth", "Failed attempt to recover authentication"));
        }
        return true;
    }

    private static AuthCallback replyTo(MethodChannel.Result result) {
        return new AuthCallback() {
            @Override
            public void onSuccess(Object value) {
                result.success(value);
            }

            @Override
            public void onError(SignInError error) {
                // Error details are always null, so only the code and the message reach Dart.
                result.error(error.code, error.getMessage(), null);
            }
        };
    }
}
