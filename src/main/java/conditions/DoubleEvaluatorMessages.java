/*
 * Returns one of three fixed error texts for the double condition check, chosen by index in
 * invoke(); indexes 0 and 1 are specific, every other index means an unsupported operator.
 */
package conditions;

import kotlin.jvm.internal.Lambda;

import app.inapp3.InAppController;

import kotlin.jvm.functions.Function0;

public final class DoubleEvaluatorMessages extends Lambda<Object> implements Function0<Object> {
    public final int index;
    public final InAppController owner;

    public DoubleEvaluatorMessages(InAppController owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // The getClass() result is unused; the call only throws NullPointerException when
                // owner is null.
                owner.getClass();
                return "ConditionEvaluator_DoubleEvaluator evaluate(): filter value is null";
            case 1:
                owner.getClass();
                return "ConditionEvaluator_DoubleEvaluator evaluate(): value1 can't be null for between operator";
            default:
                owner.getClass();
                return "ConditionEvaluator_DoubleEvaluator evaluate(): operator not supported";
        }
    }
}
