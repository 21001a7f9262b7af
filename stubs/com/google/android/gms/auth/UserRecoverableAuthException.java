package com.google.android.gms.auth;

import android.content.Intent;

/**
 * Stand-in for Play services' UserRecoverableAuthException (shrunk field names): D the recovery
 * intent, or null; E why there is no intent.
 */
public class UserRecoverableAuthException extends Exception {
    public final Intent D;
    public final Reason E;

    public UserRecoverableAuthException(String message, Intent intent, Reason reason) {
        super(message);
        this.D = intent;
        this.E = reason;
    }

    public Intent getIntent() {
        return D == null ? null : new Intent(D);
    }

    /** Why an exception has no intent: none given, API without an intent, or not supported. */
    public enum Reason {
        NO_INTENT_PROVIDED,
        INTENT_EXPECTED,
        INTENT_NOT_SUPPORTED
    }
}
