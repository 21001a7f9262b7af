/*
 * Returns a fixed error text for the boolean condition check: index 0 means a missing filter
 * value, and any other index the unsupported-operator text.
 */
package conditions;

import kotlin.jvm.internal.Lambda;

import dispatch.BoolEvaluator;

import kotlin.jvm.functions.Function0;

public final class ObjectEvaluatorMessages extends Lambda<Object> implements Function0<Object> {
    public final int index;
    public final BoolEvaluator owner;

    public ObjectEvaluatorMessages(BoolEvaluator owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // Called only to throw on a null owner.
                owner.getClass();
                return "ConditionEvaluator_BoolEvaluator evaluate(): filter value is null";
            default:
                owner.getClass();
                return "ConditionEvaluator_BoolEvaluator evaluate(): operator not supported";
        }
    }
}
