/*
 * Supplies the log text for how the in-app controller reacts to an SDK state change. The text is
 * picked by kind: 18 is logout, 19 is a forced logout, and any other kind gives the showing text.
 */
package app.inapp4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the in-app controller's reactions to SDK state changes, by kind (18 to 20). */
public final class InAppAction extends Lambda implements Function0 {
    public final int kind;
    public final InAppController controller;

    public InAppAction(int kind, InAppController controller) {
        // Passing 0 to the Kotlin Lambda base declares an arity of zero, matching invoke, which
        // takes no arguments.
        super(0);
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 18:
                return "InApp_8.8.1_InAppController onLogout() : clearing in-app state and data";
            case 19:
                return "InApp_8.8.1_InAppController onLogoutComplete() : forced logout, in-apps not shown";
            default:
                return "InApp_8.8.1_InAppController onSdkStateChanged() : showing in-apps";
        }
    }
}
