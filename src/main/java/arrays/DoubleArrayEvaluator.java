/*
 * Parses the tracked JSON array into doubles and rejects inputs the operator cannot use. It then
 * scans the numbers and stops at the first one that settles the any-of or all-of result. passes()
 * compares one number with the condition's value, upper bound or list, and number() turns the
 * content of each JSON primitive into a double.
 */
package arrays;

import java.util.ArrayList;
import java.util.List;

import campaigns.MatchMode;
import conditions.ConditionEvaluator;
import conditions.DoubleArrayEvaluatorMessages;
import filters.Condition;
import filters.FilterOperator;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import measurement.SdkLogger;

/**
 * Evaluates a condition on an array of numbers. Each tracked number is tested with the operator
 * (equal, less, greater, between inclusive, in the filter's list); ANY_OF passes when one does,
 * ALL_OF when all do. An empty tracked array never passes.
 */
public final class DoubleArrayEvaluator implements ConditionEvaluator {
    @Override
    public boolean evaluate(Condition condition, JsonElement trackedValue) {
        FilterOperator operator = condition.operator;
        // Without a value, or without a match mode that is not ignored, the check degrades and
        // only EXISTS passes.
        if (condition.value == null || (condition.matchMode == null && !condition.ignoreMatchMode)) {
            SdkLogger.log(2, null, null, new DoubleArrayEvaluatorMessages(this, 0), 6);
            return operator == FilterOperator.EXISTS;
        }
        if (operator == FilterOperator.EXISTS) {
            return true;
        }
        List<Double> tracked = new ArrayList<>();
        // Each element must be a primitive whose content parses as a double; otherwise an
        // exception propagates out of evaluate.
        for (JsonElement item : JsonElementKt.getJsonArray(trackedValue)) {
            tracked.add(number(item));
        }
        if (tracked.isEmpty()) {
            SdkLogger.log(2, null, null, new DoubleArrayEvaluatorMessages(this, 1), 6);
            return false;
        }
        if (operator == FilterOperator.BETWEEN && condition.upperValue == null) {
            SdkLogger.log(2, null, null, new DoubleArrayEvaluatorMessages(this, 2), 6);
            return false;
        }
        // Relies on the enum's declaration order: any operator declared after IN is unsupported
        // and fails.
        if (operator.ordinal() > FilterOperator.IN.ordinal()) {
            SdkLogger.log(2, null, null, new DoubleArrayEvaluatorMessages(this, 3), 6);
            return false;
        }
        // ignoreMatchMode forces any-of even when ALL_OF is set.
        boolean all = !condition.ignoreMatchMode && condition.matchMode == MatchMode.ALL_OF;
        // Example with GREATER_THAN 5 over [3, 7]: any-of skips 3 and returns true at 7, while
        // all-of returns false at 3.
        for (double value : tracked) {
            boolean passes = passes(operator, value, condition);
            if (passes && !all) {
                return true;
            }
            if (!passes && all) {
                return false;
            }
        }
        // Reached only when no number settled the result: false for any-of, true for all-of.
        return all;
    }

    private static boolean passes(FilterOperator operator, double value, Condition condition) {
        switch (operator) {
            case EQUAL_TO:
                return value == number(condition.value);
            case LESS_THAN:
                return value < number(condition.value);
            case GREATER_THAN:
                return value > number(condition.value);
            case BETWEEN:
                // Both ends are inclusive: with bounds 2 and 5, the values 2 and 5 pass and 5.5
                // fails.
                return number(condition.value) <= value && value <= number(condition.upperValue);
            default:
                // Any other operator that reaches this case is treated as IN, with condition.value
                // read as an array; membership uses exact double equality.
                for (JsonElement item : JsonElementKt.getJsonArray(condition.value)) {
                    if (value == number(item)) {
                        return true;
                    }
                }
                return false;
        }
    }

    private static double number(JsonElement element) {
        // Only the primitive's text is parsed, so the string "7" and the number 7 both yield 7.0.
        return Double.parseDouble(JsonElementKt.getJsonPrimitive(element).getContent());
    }
}
