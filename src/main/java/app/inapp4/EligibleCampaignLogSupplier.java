/*
 * Supplies one of three log messages built from whatever a Ref.ObjectRef holds when invoke runs,
 * so a value the caller changes after construction is what gets printed.
 */
package app.inapp4;

import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/** Lazily builds log messages from a captured value; caseIndex selects the message. */
public final class EligibleCampaignLogSupplier extends Lambda implements Function0 {

    public final int caseIndex;
    public final Ref.ObjectRef value;

    public EligibleCampaignLogSupplier(Ref.ObjectRef value) {
        // The one-argument form always selects case 2, the font colour states message, with no
        // evaluator.
        this(null, value, 2);
    }

    public EligibleCampaignLogSupplier(Object evaluator, Ref.ObjectRef value, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                return "InApp_8.8.1_Evaluator getEligibleCampaignFromList() : Eligible campaign: " + value.element;
            }
            case 1: {
                return "InApp_8.8.1_ViewBuilder showNudgeInApp() : Suitable InApp " + value.element;
            }
            default: {
                // Case 2 requires element to be an Object array, otherwise the cast throws
                // ClassCastException. A null element prints as null, and nested arrays show only
                // as identity strings because Arrays.toString is not deep.
                String s = Arrays.toString((Object[])value.element);
                Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
                return "InApp_8.8.1_ViewEngineUtils getFontColorStateList() : states: " + s;
            }
        }
    }
}
