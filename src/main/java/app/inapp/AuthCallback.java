package app.inapp;

import account.AccountMeta;
import java.util.HashMap;

/** A push payload handed to the plugin (a push shown or clicked): its account and the payload. */
public final class AuthCallback {
    public final AccountMeta accountMeta;
    public final HashMap<String, Object> payload;

    public AuthCallback(AccountMeta accountMeta, HashMap<String, Object> payload) {
        this.accountMeta = accountMeta;
        this.payload = payload;
    }
}
