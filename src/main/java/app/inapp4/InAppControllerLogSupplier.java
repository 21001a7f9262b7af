/*
 * Supplies each log message of the in-app controller on demand. caseIndex, fixed at construction,
 * picks one of thirty messages naming the controller method and step, and invoke returns it. No
 * case reads controller state, so the text never varies for a given index. Every index outside 0
 * to 28 falls through the switch to the processPendingNudgeCalls message.
 */
package app.inapp4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazily builds the in-app controller's log messages; caseIndex selects the message. */
public class InAppControllerLogSupplier extends Lambda implements Function0 {

    public final int caseIndex;
    public final InAppController owner;

    /**
     * owner is used only so invoke can null-check it; no case reads anything else from it.
     */
    public InAppControllerLogSupplier(InAppController owner, int caseIndex) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The switch has no default, so unmatched indexes reach the return after it rather than
        // throwing.
        switch (caseIndex) {
            case 0: {
                // Each case casts owner to its own declared type, which changes nothing. It then
                // calls getClass() so that a null owner throws NullPointerException before the
                // text is returned; the getClass() result is dropped.
                InAppController retController = (InAppController)owner;
                retController.getClass();
				// Cases 0 and 2 return only the method tag with no detail after the separator, as
				// do 5, 22 and the trailing message.
				return "InApp_8.8.1_InAppController cancelScheduledCampaign(): ";
            }
            // Cases 1 and 2 both name cancelScheduledCampaigns, the plural method, unlike case 0.
            case 1: {
                InAppController retController1 = (InAppController)owner;
                retController1.getClass();
				return "InApp_8.8.1_InAppController cancelScheduledCampaigns(): will try to cancel the scheduled in-app campaigns";
            }
            case 2: {
                InAppController retController2 = (InAppController)owner;
                retController2.getClass();
				return "InApp_8.8.1_InAppController cancelScheduledCampaigns():";
            }
            // Cases 3 and 4 mark the start and the end of clearing the NortaVan session.
            case 3: {
                InAppController retController3 = (InAppController)owner;
                retController3.getClass();
				return "InApp_8.8.1_InAppController clearNortaVanSession() : Clearing NortaVan Session Data";
            }
            case 4: {
                InAppController retController4 = (InAppController)owner;
                retController4.getClass();
				return "InApp_8.8.1_InAppController clearNortaVanSession() : Test InApp Session cleared";
            }
            // Cases 5 to 8 trace getSelfHandledInApp: a bare tag, meta sync failure, sync still
            // pending, and a listener parked for later.
            case 5: {
                InAppController retController5 = (InAppController)owner;
                retController5.getClass();
				return "InApp_8.8.1_InAppController getSelfHandledInApp() : ";
            }
            case 6: {
                InAppController retController6 = (InAppController)owner;
                retController6.getClass();
				return "InApp_8.8.1_InAppController getSelfHandledInApp() : Meta sync has failed";
            }
            case 7: {
                InAppController retController7 = (InAppController)owner;
                retController7.getClass();
				return "InApp_8.8.1_InAppController getSelfHandledInApp() : InApp sync pending.";
            }
            case 8: {
                InAppController retController8 = (InAppController)owner;
                retController8.getClass();
				return "InApp_8.8.1_InAppController getSelfHandledInApp() : Added pendingSelfHandledListener";
            }
            // Cases 9 to 14 repeat that sequence for getSelfHandledInApps, adding a
            // module-disabled message at 10 and an error message at 14.
            case 9: {
                InAppController retController9 = (InAppController)owner;
                retController9.getClass();
				return "InApp_8.8.1_InAppController getSelfHandledInApps() : Fetching Multiple Self Handled InApps";
            }
            case 10: {
                InAppController retController10 = (InAppController)owner;
                retController10.getClass();
				return "InApp_8.8.1_InAppController getSelfHandledInApps() : InApp Module not enabled";
            }
            case 11: {
                InAppController retController11 = (InAppController)owner;
                retController11.getClass();
				return "InApp_8.8.1_InAppController getSelfHandledInApps() : Meta sync has failed";
            }
            case 12: {
                InAppController retController12 = (InAppController)owner;
                retController12.getClass();
				return "InApp_8.8.1_InAppController getSelfHandledInApps() : InApp sync pending.";
            }
            case 13: {
                InAppController retController13 = (InAppController)owner;
                retController13.getClass();
				return "InApp_8.8.1_InAppController getSelfHandledInApps() : Added pendingSelfHandledListener";
            }
            case 14: {
                InAppController retController14 = (InAppController)owner;
                retController14.getClass();
				// Case 14 is the only error message for getSelfHandledInApps, and it carries no
				// exception text itself.
				return "InApp_8.8.1_InAppController getSelfHandledInApps(): Error Occurred";
            }
            // 15 to 18 trace handleNortaVanSession: the check, expiry, cache update, or no
            // session.
            case 15: {
                InAppController retController15 = (InAppController)owner;
                retController15.getClass();
				return "InApp_8.8.1_InAppController handleNortaVanSession() : Check test InApp session if exists";
            }
            case 16: {
                InAppController retController16 = (InAppController)owner;
                retController16.getClass();
				return "InApp_8.8.1_InAppController handleNortaVanSession(): Test InApp Session Expired, terminating the session";
            }
            case 17: {
                InAppController retController17 = (InAppController)owner;
                retController17.getClass();
				return "InApp_8.8.1_InAppController handleNortaVanSession() : Test InApp session Updated to Cache";
            }
            case 18: {
                InAppController retController18 = (InAppController)owner;
                retController18.getClass();
				return "InApp_8.8.1_InAppController handleNortaVanSession() : Test InApp session not available, returning";
            }
            case 19: {
                InAppController retController19 = (InAppController)owner;
                retController19.getClass();
				// Case 19 reports that lifecycle listeners were not notified because the activity
				// instance was null.
				return "InApp_8.8.1_InAppController notifyLifecycleChange() : Cannot notify listeners, activity instance is null";
            }
            case 20: {
                InAppController retController20 = (InAppController)owner;
                retController20.getClass();
				// Cases 20 and 21 pair with 24 and 25. They cover the same pending single and
				// multiple self-handled calls, processed after a failed rather than a successful
				// meta sync.
				return "InApp_8.8.1_InAppController onMetaSyncFailed() : Processing pending getSelfHandledInApp() call";
            }
            case 21: {
                InAppController retController21 = (InAppController)owner;
                retController21.getClass();
				return "InApp_8.8.1_InAppController onMetaSyncFailed() : Processing pending getSelfHandledInApps() call";
            }
            // 22 to 25 belong to onMetaSyncSuccess. 24 and 25 name the pending single and
            // multiple self-handled calls respectively.
            case 22: {
                InAppController retController22 = (InAppController)owner;
                retController22.getClass();
				return "InApp_8.8.1_InAppController onMetaSyncSuccess() : ";
            }
            // Case 23 concerns a pending showInApp call, the only pending call here that is not
            // self-handled.
            case 23: {
                InAppController retController23 = (InAppController)owner;
                retController23.getClass();
				return "InApp_8.8.1_InAppController onMetaSyncSuccess() : Processing pending showInApp()";
            }
            case 24: {
                InAppController retController24 = (InAppController)owner;
                retController24.getClass();
				return "InApp_8.8.1_InAppController onMetaSyncSuccess() : Processing pending getSelfHandledInApp()";
            }
            case 25: {
                InAppController retController25 = (InAppController)owner;
                retController25.getClass();
				return "InApp_8.8.1_InAppController onMetaSyncSuccess() : Processing pending getSelfHandledInApps()";
            }
            // Cases 26 to 28 trace onSessionExpired, from detecting expiry to the termination task
            // running; 27 and 28 end with a trailing space.
            case 26: {
                InAppController retController26 = (InAppController)owner;
                retController26.getClass();
				// Case 26 repeats the expiry wording of case 16 under a different method tag, and
				// that tag is what tells the two apart in logs.
				return "InApp_8.8.1_InAppController onSessionExpired(): Test InApp Session Expired, terminating the session";
            }
            case 27: {
                InAppController retController27 = (InAppController)owner;
                retController27.getClass();
				return "InApp_8.8.1_InAppController onSessionExpired() : Terminating Test InApp Session ";
            }
            case 28: {
                InAppController retController28 = (InAppController)owner;
                retController28.getClass();
				return "InApp_8.8.1_InAppController onSessionExpired() : Test InApp Session Termination Task Executed ";
            }
        }
        // Reached for index 29 and for any index the switch does not match, negative ones
        // included.
        InAppController retController29 = (InAppController)owner;
        retController29.getClass();
		return "InApp_8.8.1_InAppController processPendingNudgeCalls() : ";
    }
    
}
