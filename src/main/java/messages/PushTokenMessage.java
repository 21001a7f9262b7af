/*
 * Supplies a push-token log line on demand; invoke ignores kind and always prints the token, with
 * a null token shown as "null".
 */
package messages;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log text of a push token arriving (kind 12). */
public final class PushTokenMessage extends Lambda implements Function0 {
    public final String token;
    public final int kind;

    public PushTokenMessage(String token, int kind) {
        super(0);
        this.token = token;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "PushBase_8.4.0_TokenHandler processPushToken() : Token: " + token;
    }
}
