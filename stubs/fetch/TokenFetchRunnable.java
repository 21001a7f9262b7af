package fetch;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Firebase Messaging's token fetch: completes with the messaging stand-in's token,
 * or fails when the device has none (no Firebase here).
 */
public final class TokenFetchRunnable implements Runnable {
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource<String> completion;
    public final int kind;

    public TokenFetchRunnable(FirebaseMessaging messaging, TaskCompletionSource<String> completion, int kind) {
        this.messaging = messaging;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public void run() {
        String token = messaging.token;
        if (token == null) {
            completion.setException(new IllegalStateException("no push token on this device"));
        } else {
            completion.setResult(token);
        }
    }
}
