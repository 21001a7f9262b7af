/*
 * Contract for testing a tracked JSON value against a filter Condition, yielding a boolean match.
 */
package conditions;

import kotlinx.serialization.json.JsonElement;

import filters.Condition;

public interface ConditionEvaluator {

    boolean evaluate(Condition condition, JsonElement trackedValue);
}
