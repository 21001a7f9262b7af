/*
 * Two Function0 constants supply fixed log lines for token-listener failures, each returning its
 * text unchanged.
 */
package pushlog;

import kotlin.jvm.functions.Function0;

/** Log texts of the push-token fan-out. */
public final class PushLogMessages {
    public static final Function0<Object> listenerFailure = () -> "PushBase_TokenHandler notifyListeners() : a token listener failed";
    public static final Function0<Object> dispatchFailure = () -> "PushBase_TokenHandler notifyListeners() : ";

    private PushLogMessages() {
    }
}
