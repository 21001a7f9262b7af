/*
 * Returns fixed error texts for the string-array condition check, selected by index when invoke()
 * runs; 0 and 1 report missing inputs or an empty tracked value, any other index an unsupported
 * operator.
 */
package conditions;

import kotlin.jvm.internal.Lambda;

import app.media.MediaHelper;

import kotlin.jvm.functions.Function0;

public final class StringArrayEvaluatorMessages extends Lambda<Object> implements Function0<Object> {
    public final int index;
    public final MediaHelper owner;

    public StringArrayEvaluatorMessages(MediaHelper owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // getClass() is a null check only: a null owner throws NullPointerException before
                // any text is returned.
                owner.getClass();
                return "ConditionEvaluator_StringArrayEvaluator evaluate(): filter value or caseSensitive or arrayFilterType is null";
            case 1:
                owner.getClass();
                return "ConditionEvaluator_StringArrayEvaluator evaluate(): tracked value is empty";
            default:
                owner.getClass();
                return "ConditionEvaluator_StringArrayEvaluator evaluate(): operator not supported";
        }
    }
}
