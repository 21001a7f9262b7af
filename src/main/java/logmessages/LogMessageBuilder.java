package logmessages;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the in-app checks: kind 9 in-app enabled, kind 10 image library present. */
public final class LogMessageBuilder extends Lambda implements Function0 {
    public final int kind;
    public final boolean flag;

    public LogMessageBuilder(int kind, boolean flag) {
        super(0);
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        if (kind == 9) {
            return "InApp_8.8.1_Utils isInAppEnabled() : " + flag;
        }
        return "InApp_8.8.1_Utils isGlideAvailable() : " + flag;
    }
}
