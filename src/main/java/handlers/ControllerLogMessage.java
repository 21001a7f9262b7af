package handlers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import state.StateNotifier;

/** Log texts of the state notifier, by kind. */
public final class ControllerLogMessage extends Lambda implements Function0 {
    public final int kind;
    public final StateNotifier notifier;

    public ControllerLogMessage(int kind, StateNotifier notifier) {
        super(0);
        this.kind = kind;
        this.notifier = notifier;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                return "Core_StateNotifier addListener() : failed to add the listener";
            case 3:
                return "Core_StateNotifier onLogoutCompleted() : ";
            case 4:
                return "Core_StateNotifier onLogoutStarted() : ";
            default:
                return "Core_StateNotifier onUserDeleted() : ";
        }
    }
}
