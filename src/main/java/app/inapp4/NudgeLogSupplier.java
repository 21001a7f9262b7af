/*
 * Builds nudge log messages on demand, pairing a position with one of two texts chosen by kind.
 */
package app.inapp4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import nudge.NudgePosition;

public final class NudgeLogSupplier extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final InAppController owner;
    /**
     * Concatenated through string conversion, so a null position prints as "null" instead of
     * failing.
     */
    public final NudgePosition value;

    public NudgeLogSupplier(InAppController inAppController, NudgePosition nudgePosition, int i) {
        super(0);
        this.kind = i;
        this.owner = inAppController;
        this.value = nudgePosition;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the pending-call text; every other value gives the showNudgeIfPossible
        // text.
        switch (this.kind) {
            case 0:
                this.owner.getClass();
                return "InApp_8.8.1_InAppController processPendingNudgeCalls() :  will process for position: " + this.value;
            default:
                this.owner.getClass();
                return "InApp_8.8.1_InAppController showNudgeIfPossible() : Position: " + this.value;
        }
    }
}
