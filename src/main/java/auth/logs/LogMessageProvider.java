package auth.logs;

import core.auth.AuthTokenProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the authorization token provider on SDK enable (27 nothing to fetch, 28 will fetch). */
public final class LogMessageProvider extends Lambda implements Function0 {
    public final int kind;
    public final AuthTokenProvider provider;

    public LogMessageProvider(int kind, AuthTokenProvider provider) {
        super(0);
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        if (kind == 28) {
            return "Core_AuthorizationHandler onSdkEnabled() : will fetch a token if none is held";
        }
        return "Core_AuthorizationHandler onSdkStatusChanged() : no token fetch needed";
    }
}
