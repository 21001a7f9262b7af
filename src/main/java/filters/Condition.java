package filters;

import kotlinx.serialization.json.JsonElement;

/**
 * One attribute condition of a campaign: the operator, the value to compare with, the upper bound
 * of a range, and whether text comparison is case sensitive (null when not given).
 */
public final class Condition {
    public final FilterOperator operator;
    public final JsonElement value;
    public final JsonElement upperValue;
    public final Boolean caseSensitive;
    /** For array values: whether any or all tracked items must pass (null when not given). */
    public final campaigns.MatchMode matchMode;
    /** When set, array values are matched as ANY_OF whatever matchMode says. */
    public final boolean ignoreMatchMode;
    /** For dates: "absolute" (value is a timestamp) or "relative" (value is a day count); null when not given. */
    public final String valueType;

    public Condition(FilterOperator operator, JsonElement value, JsonElement upperValue, Boolean caseSensitive) {
        this(operator, value, upperValue, caseSensitive, null, false, null);
    }

    public Condition(FilterOperator operator, JsonElement value, JsonElement upperValue, Boolean caseSensitive,
            campaigns.MatchMode matchMode, boolean ignoreMatchMode, String valueType) {
        this.operator = operator;
        this.value = value;
        this.upperValue = upperValue;
        this.caseSensitive = caseSensitive;
        this.matchMode = matchMode;
        this.ignoreMatchMode = ignoreMatchMode;
        this.valueType = valueType;
    }

    @Override
    public String toString() {
        return "Condition(operator=" + operator + ", value=" + value + ", upperValue=" + upperValue + ", caseSensitive=" + caseSensitive + ')';
    }
}
