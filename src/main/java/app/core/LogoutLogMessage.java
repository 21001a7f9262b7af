/*
 * Fixed log lines for logout and user deletion. They are exposed as three shared instances, so
 * Notifier can hand them to the logger without allocating a new supplier per call.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LogoutLogMessage extends Lambda<Object> implements Function0<Object> {
    public static final LogoutLogMessage LOGOUT_COMPLETED = new LogoutLogMessage(0, 0);
    public static final LogoutLogMessage LOGOUT_STARTED = new LogoutLogMessage(0, 1);
    public static final LogoutLogMessage USER_DELETED = new LogoutLogMessage(0, 2);

    public final int mode;

    public LogoutLogMessage(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Mode 2, like any value other than 0 or 1, yields the user-deleted line.
        switch (this.mode) {
            case 0:
                return "Core_Notifier onLogoutCompleted() : ";
            case 1:
                return "Core_Notifier onLogoutStarted() : ";
            default:
                return "Core_Notifier onUserDeleted() : ";
        }
    }
}
