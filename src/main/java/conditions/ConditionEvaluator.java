package conditions;

import values.TrackedValue;

import filters.Condition;

public interface ConditionEvaluator {

    /**
     * Checks the condition against the tracked value. Implementations decide how null input is
     * handled.
     */
    boolean evaluate(Condition condition, TrackedValue trackedValue);
}
