/*
 * Three enum constants each wrap one fixed log line and, by implementing Function0, serve as lazy
 * message suppliers.
 */
package pushbase;

import kotlin.jvm.functions.Function0;

/** Fixed log texts of the push token fetch. */
public enum LogMessages implements Function0<Object> {
    TOKEN_FETCH("PushBase_8.4.0_TokenHandler refreshToken() : Will fetch the push token"),
    TOKEN_FETCH_FAILED("PushBase_8.4.0_TokenHandler refreshToken() : "),
    TOKEN_FETCH_SCHEDULED("PushBase_8.4.0_TokenHandler scheduleTokenRegistrationRetry() : Will schedule a token fetch retry");

    private final String text;

    LogMessages(String text) {
        this.text = text;
    }

    @Override
    public Object invoke() {
        // Returns the stored text as is on every call, with nothing formatted or appended.
        return text;
    }
}
