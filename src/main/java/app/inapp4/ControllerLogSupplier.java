/*
 * Builds log message text for the in-app controller only when asked: an instance holds a
 * controller and an integer kind, and each invoke call picks one fixed string by that kind.
 * Nothing is computed at construction, so the switch runs on every call and one instance always
 * returns the same text. The controller is never read for data; it is only dereferenced, so a
 * missing controller surfaces when the message is requested rather than when the supplier is
 * created.
 */
package app.inapp4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public class ControllerLogSupplier extends Lambda<Object> implements Function0<Object> {
    /**
     * Selects the message: 0 through 22 have their own cases, and any other value, including a
     * negative one, falls to the default updateInAppContext text.
     */
    public final int kind;
    /**
     * Only touched through getClass(), so a null owner makes invoke throw NullPointerException
     * instead of returning a message.
     */
    public final InAppController owner;

    public ControllerLogSupplier(InAppController inAppController, int i) {
        // Arity zero matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = i;
        this.owner = inAppController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The getClass() result is discarded; its only effect is dereferencing owner, and
                // every case repeats it.
                this.owner.getClass();
                return "InApp_8.8.1_InAppController processPendingNudgeCalls() : ";
            case 1:
                this.owner.getClass();
                return "InApp_8.8.1_InAppController removeContextBasedInAppsIfRequired() : ";
            // Case 2 returns exactly the text of case 1, and cases 4, 6 and 8 share one text too,
            // so these kinds cannot be told apart from the log line alone.
            case 2:
                this.owner.getClass();
                return "InApp_8.8.1_InAppController removeContextBasedInAppsIfRequired() : ";
            case 3:
                this.owner.getClass();
                return "InApp_8.8.1_InAppController removeContextBasedInAppsIfRequired() : activity instance can't be null ";
            case 4:
                this.owner.getClass();
                return "InApp_8.8.1_InAppController schedulePeriodicFlushIfRequired() : ";
            case 5:
                this.owner.getClass();
                // The int 20 is concatenated as text, giving a message ending in "time: 20".
                return "InApp_8.8.1_InAppController schedulePeriodicFlushIfRequired() : Scheduling sync, time: " + 20;
            case 6:
                this.owner.getClass();
                return "InApp_8.8.1_InAppController schedulePeriodicFlushIfRequired() : ";
            case 7:
                this.owner.getClass();
                return "InApp_8.8.1_InAppController schedulePeriodicFlushIfRequired() : Will sync data.";
            case 8:
                this.owner.getClass();
                return "InApp_8.8.1_InAppController schedulePeriodicFlushIfRequired() : ";
            case 9:
                this.owner.getClass();
                return "InApp_8.8.1_InAppController showInAppIfPossible() : ";
            case 10:
                this.owner.getClass();
                return "InApp_8.8.1_InAppController showInAppIfPossible() : Sdk Instance is not initialised. Cannot process showInApp().";
            case 11:
                this.owner.getClass();
                return "InApp_8.8.1_InAppController showInAppIfPossible() :  showInApp() cannot processed, will be processed only when the current orientation is same as the orientation when the in-app show method was called for the first time on the current screen.";
            case 12:
                this.owner.getClass();
                return "InApp_8.8.1_InAppController showInAppIfPossible() : Another in-app visible, cannot show campaign";
            case 13:
                this.owner.getClass();
                return "InApp_8.8.1_InAppController showInAppIfPossible() : InApp sync pending.";
            case 14:
                this.owner.getClass();
                // Like cases 0, 4, 19, 20 and 21, this text ends in " : " with no detail after it.
                return "InApp_8.8.1_InAppController showInAppIfPossible() : ";
            case 15:
                this.owner.getClass();
                return "InApp_8.8.1_InAppController showInAppIfPossible() : Cannot show in-app, activity is null";
            case 16:
                this.owner.getClass();
                return "InApp_8.8.1_InAppController showNudgeIfPossible() : Sdk Instance is not initialised. Cannot process showNudge().";
            case 17:
                this.owner.getClass();
                return "InApp_8.8.1_InAppController showNudgeIfPossible() : InApp sync pending. Queueing the call, will be processed after sync is successful.";
            case 18:
                this.owner.getClass();
                return "InApp_8.8.1_InAppController showNudgeIfPossible() : will schedule a show nudge request.";
            case 19:
                this.owner.getClass();
                return "InApp_8.8.1_InAppController showNudgeIfPossible() : ";
            case 20:
                this.owner.getClass();
                return "InApp_8.8.1_InAppController showTriggerInAppIfPossible() : ";
            case 21:
                this.owner.getClass();
                return "InApp_8.8.1_InAppController shutDownPeriodicFlush() : ";
            case 22:
                this.owner.getClass();
                return "InApp_8.8.1_InAppController shutDownPeriodicFlush() : Shutting down scheduler.";
            // Reached for kind 23 and for every value outside 0 to 22.
            default:
                this.owner.getClass();
                return "InApp_8.8.1_InAppController updateInAppContext() : ";
        }
    }
}
