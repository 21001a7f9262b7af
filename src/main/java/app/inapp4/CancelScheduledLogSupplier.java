/*
 * Supplies the two log lines around cancelling a delayed in-app task, read from the task's payload
 * campaign id when invoke runs.
 */
package app.inapp4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazily builds log messages for cancelling a delayed in-app task. */
public final class CancelScheduledLogSupplier extends Lambda implements Function0
{
    public final int caseIndex;
    public final DelayedInAppData task;
    public final InAppController owner;

    public CancelScheduledLogSupplier(InAppController owner, DelayedInAppData task, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final Object invoke()
    {
        switch (caseIndex) {
            case 0: {
                // getClass() dereferences owner, so a null owner throws NullPointerException
                // before any text is built; its result is discarded.
                owner.getClass();
                return "InApp_8.8.1_InAppController cancelScheduledCampaign(): Will try to cancel delayed in-app task for campaignId: " +
                        task.payload.campaignId;
            }
            // Any index other than 0 gives the success message, including negative ones.
            default: {
                owner.getClass();
                return "InApp_8.8.1_InAppController cancelScheduledCampaign(): Successfully cancelled delayed in-app task for campaignId: " +
                        task.payload.campaignId;
            }
        }
    }
}
