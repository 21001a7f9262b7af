package app.inapp3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the plugin-facing in-app calls, picked by kind (0 to 4). */
public final class ActionWrapper extends Lambda implements Function0 {
    public final InAppController owner;
    public final int kind;

    public ActionWrapper(InAppController owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return "InAppPluginHelper getSelfHandledInApp() : no SDK instance for the given app id";
            case 1:
                return "InAppPluginHelper getSelfHandledInApp() : ";
            case 2:
                return "InAppPluginHelper getSelfHandledInApps() : no SDK instance for the given app id";
            case 3:
                return "InAppPluginHelper getSelfHandledInApps() : ";
            default:
                return "InAppPluginHelper flush() : no SDK instance for the given app id, nothing to flush";
        }
    }
}
