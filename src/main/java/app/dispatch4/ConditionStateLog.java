/*
 * Supplies fixed log strings for a ConditionValidator's state and payload checks, built only when
 * a logger calls invoke().
 */
package app.dispatch4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.pushvalidation.ConditionValidator;

public final class ConditionStateLog extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final ConditionValidator owner;

    public ConditionStateLog(ConditionValidator owner, int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Mode 0 reports the current-state check, mode 1 an invalid payload, and any other value
        // missing display meta. None of the messages includes campaign data.
        switch (mode) {
            case 0:
                owner.getClass();
                return "PushBase_8.4.0_ConditionValidator canShowPushNotificationInCurrentState() : Check if notification can be shown in current state.";
            case 1:
                owner.getClass();
                return "PushBase_8.4.0_ConditionValidator hasMinimumDisplayCriteriaMet() : Not a valid payload.";
            default:
                owner.getClass();
                return "PushBase_8.4.0_ConditionValidator hasMinimumDisplayCriteriaMet() : required meta to display push is missing";
        }
    }
}
