/*
 * Produces fixed error texts for the date condition check: invoke() picks one by index, with 0 and
 * 1 mapped to specific texts and any other index to the unsupported-operator text.
 */
package conditions;

import kotlin.jvm.internal.Lambda;

import io.sentry.hints.i_2;

import kotlin.jvm.functions.Function0;

public final class DateEvaluatorMessages extends Lambda<Object> implements Function0<Object> {
    public final int index;
    public final i_2 owner;

    public DateEvaluatorMessages(i_2 owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // getClass() only forces a NullPointerException if owner is null; owner is
                // otherwise never read.
                owner.getClass();
                return "ConditionEvaluator_DateEvaluator evaluate(): valueType can't be null for date type";
            case 1:
                owner.getClass();
                return "ConditionEvaluator_DateEvaluator evaluate(): value1 can't be null for between operator";
            default:
                owner.getClass();
                return "ConditionEvaluator_DateEvaluator evaluate(): operator not supported";
        }
    }
}
