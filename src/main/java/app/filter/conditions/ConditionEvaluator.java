/*
 * Decides whether a filter condition holds by comparing a subject attribute's value with one or
 * two operand attributes, according to an operator name. Equality operators compare values with
 * equals, range operators pass integer bounds to isInRange, and "in" scans a JSON array of
 * integers.
 */
package app.filter.conditions;

import evaluation.BaseEvaluator;

import filter.FilterAttribute;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class ConditionEvaluator extends BaseEvaluator {
    public static boolean evaluate(String operator, FilterAttribute subject, FilterAttribute operand, FilterAttribute endOperand) throws JSONException {
        boolean result = false;
        switch (operator) {
            case "is":
                if (subject.getSubjectValue().equals(operand.getValue())) {
                    result = true;
                }
                return result;
            // Setting offset to 0 before reading the value changes the operand object itself, and
            // the change remains after this call returns.
            case "today":
                operand.offset = 0;
                if (subject.getSubjectValue().equals(operand.getValue())) {
                    result = true;
                }
                return result;
            case "inTheLast":
                return isInRange(subject.getSubjectValue(), operand.getReferenceValue(), operand.getValue(), operand.valueType);
            case "inTheNext":
                return isInRange(subject.getSubjectValue(), operand.getReferenceValue(), operand.getValue(), operand.valueType);
            case "between":
                return isInRange(subject.getSubjectValue(), operand.getValue(), endOperand.getValue(), operand.valueType);
            // The subject must hold an Integer and every array element must convert to int. An
            // empty array yields false.
            case "in":
                JSONArray values = (JSONArray) operand.getValue();
                for (int i = 0; i < values.length(); i++) {
                    if (((Integer) subject.getSubjectValue()).intValue() == values.getInt(i)) {
                        return true;
                    }
                }
                return result;
            // Unknown operators yield false; a null operator throws NullPointerException from the
            // string switch.
            default:
                return false;
        }
    }

    public static boolean isInRange(Object value, Object start, Object end, String type) {
        int current = ((Integer) value).intValue();
        int lower = ((Integer) start).intValue();
        int upper = ((Integer) end).intValue();
        // Relative past ranges arrive with their bounds reversed, so they are swapped: start 10
        // and end 3 become the range 3 to 10, which contains 7. A range with lower 22 and upper 2
        // wraps around, so it accepts 23 or 1 but rejects 10.
        if ("relative_past".equals(type)) {
            int swap = upper;
            upper = lower;
            lower = swap;
        }
        // A range whose start lies past its end wraps around.
        return lower <= upper ? lower <= current && current <= upper : current >= lower || current <= upper;
    }

    protected ConditionEvaluator() {
        super(null);
    }
}
