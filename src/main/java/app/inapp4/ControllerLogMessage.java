package app.inapp4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log texts of the in-app side of app open and of in-app from push. The owner is the lifecycle
 * handler (28, 29) or the controller (17, 22, 23).
 */
public final class ControllerLogMessage extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    public ControllerLogMessage(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 17:
                return "InApp_8.8.1_InAppController onAppOpen() : will fetch the in-app meta";
            case 22:
                return "InApp_8.8.1_InAppController showInAppFromPush() : will show the in-app of the push";
            case 23:
                return "InApp_8.8.1_InAppController showInAppFromPush() : ";
            case 28:
                return "InApp_8.8.1_LifecycleHandler onAppOpen() : ";
            default:
                return "InApp_8.8.1_LifecycleHandler onAppOpen() : registering the lifecycle observer";
        }
    }
}
