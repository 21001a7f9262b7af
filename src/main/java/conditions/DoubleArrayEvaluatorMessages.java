/*
 * Produces fixed error texts for the double-array condition check; invoke() selects one by index,
 * so indexes 0 to 2 name a specific failed precondition and any other index, negatives included,
 * yields the unsupported-operator text.
 */
package conditions;

import kotlin.jvm.internal.Lambda;

import arrays.DoubleArrayEvaluator;

import kotlin.jvm.functions.Function0;

public final class DoubleArrayEvaluatorMessages extends Lambda<Object> implements Function0<Object> {
    public final int index;
    public final DoubleArrayEvaluator owner;

    public DoubleArrayEvaluatorMessages(DoubleArrayEvaluator owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // The getClass() call is kept for its null check on owner: a null owner throws
                // NullPointerException instead of returning text.
                owner.getClass();
                return "ConditionEvaluator_DoubleArrayEvaluator evaluate(): filter value or arrayFilterType is null";
            case 1:
                owner.getClass();
                return "ConditionEvaluator_DoubleArrayEvaluator evaluate(): tracked value is empty";
            case 2:
                owner.getClass();
                return "ConditionEvaluator_DoubleArrayEvaluator evaluate(): value1 can't be null for between operator";
            default:
                owner.getClass();
                return "ConditionEvaluator_DoubleArrayEvaluator evaluate(): operator not supported";
        }
    }
}
