package inappcore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Fixed log texts of the in-app module that are shared by several classes. */
public final class InAppLogMessages extends Lambda<Object> implements Function0<Object> {
    public static final InAppLogMessages META_SYNC_PENDING = new InAppLogMessages(0);

    public final int kind;

    private InAppLogMessages(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "InApp_8.8.1_InAppModuleManager : in-app meta sync is pending";
    }
}
