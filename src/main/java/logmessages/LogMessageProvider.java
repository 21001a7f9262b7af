package logmessages;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the user deletion, chosen by kind; value is what the failing step worked on. */
public final class LogMessageProvider extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Object value;

    public LogMessageProvider(int kind, Object value) {
        super(0);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 14:
                return "Core_UserDeletionHandler deleteUser(): delete user request failed";
            default:
                return "Core_UserDeletionHandler " + value;
        }
    }
}
