/*
 * Returns a fixed error text for the string condition check: index 0 reports a missing
 * caseSensitive flag or value, any other index an unsupported operator.
 */
package conditions;

import kotlin.jvm.internal.Lambda;

import app.profile.ProfileHelper;

import kotlin.jvm.functions.Function0;

public final class StringEvaluatorMessages extends Lambda<Object> implements Function0<Object> {
    public final int index;
    public final ProfileHelper owner;

    public StringEvaluatorMessages(ProfileHelper owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // Null check on owner; the Class result is ignored.
                owner.getClass();
                return "ConditionEvaluator_StringEvaluator evaluate(): caseSensitive or value is null";
            default:
                owner.getClass();
                return "ConditionEvaluator_StringEvaluator evaluate(): operator not supported";
        }
    }
}
