package app.pushtoken;

import account.AccountMeta;
import tokens.PushToken;

/** A push token generated for an account, as sent to the plugin. */
public final class TokenEvent {
    public final AccountMeta accountMeta;
    public final PushToken meta;

    public TokenEvent(AccountMeta accountMeta, PushToken meta) {
        this.accountMeta = accountMeta;
        this.meta = meta;
    }
}
