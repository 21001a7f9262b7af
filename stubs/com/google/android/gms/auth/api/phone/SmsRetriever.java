package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Play services' SMS retriever: the broadcast it sends when an SMS for the app
 * arrives (extras: a Status and the message), and a client whose start task succeeds unless
 * startFailure is set (no Play services run here; the broadcast comes from the OS or a test).
 */
public final class SmsRetriever {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    /** When set, starting the retriever fails with it. */
    public static volatile Exception startFailure;

    private SmsRetriever() {
    }

    public static Client getClient(Context context) {
        return new Client();
    }

    public static final class Client {
        /** A task that is complete already: failed with startFailure when that is set. */
        public Task<Void> startSmsRetriever() {
            TaskCompletionSource<Void> source = new TaskCompletionSource<>();
            Exception failure = startFailure;
            if (failure == null) {
                source.setResult(null);
            } else {
                source.setException(failure);
            }
            return source.getTask();
        }
    }
}
