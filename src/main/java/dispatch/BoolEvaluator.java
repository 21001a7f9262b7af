/*
 * Checks a filter condition on a boolean attribute against the tracked JSON value. Without a
 * filter value, the check is logged and holds only for EXISTS; otherwise EXISTS holds, EQUAL_TO
 * compares both sides as booleans, and any other operator is logged and fails.
 */
package dispatch;

import conditions.ConditionEvaluator;
import conditions.ObjectEvaluatorMessages;
import filters.Condition;
import filters.FilterOperator;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import measurement.SdkLogger;

/** Evaluates a condition on a boolean attribute: EQUAL_TO compares the tracked boolean with the filter's. */
public final class BoolEvaluator implements ConditionEvaluator {
    @Override
    public boolean evaluate(Condition condition, JsonElement trackedValue) {
        if (condition.value == null) {
            SdkLogger.log(2, null, null, new ObjectEvaluatorMessages(this, 0), 6);
            return condition.operator == FilterOperator.EXISTS;
        }
        if (condition.operator == FilterOperator.EXISTS) {
            return true;
        }
        if (condition.operator == FilterOperator.EQUAL_TO) {
            // parseBoolean reads only "true" (in any case) as true, so "1" and "0" both read as
            // false and count as equal.
            return Boolean.parseBoolean(JsonElementKt.getJsonPrimitive(trackedValue).getContent())
                    == Boolean.parseBoolean(JsonElementKt.getJsonPrimitive(condition.value).getContent());
        }
        SdkLogger.log(2, null, null, new ObjectEvaluatorMessages(this, 1), 6);
        return false;
    }
}
