package filter;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One side of a day/number filter. As the subject it carries the tracked value; as an operand it
 * reads its filter JSON: "value" (a number, or a list for "in"), "offset" in days and
 * "valueType" ("absolute", "relative_past" or "relative_future"). Relative values are the
 * calendar field (for example Calendar.DAY_OF_WEEK) of today moved by offset days.
 */
public class FilterAttribute {
    public final Object subjectValue;
    public final JSONObject filter;
    public final int calendarField;
    public int offset;
    public final String valueType;

    /** A subject: the tracked value. */
    public FilterAttribute(Object subjectValue) {
        this(subjectValue, new JSONObject(), Calendar.DAY_OF_WEEK);
    }

    /** An operand read from its filter JSON, relative values taken from the given calendar field. */
    public FilterAttribute(Object subjectValue, JSONObject filter, int calendarField) {
        this.subjectValue = subjectValue;
        this.filter = filter;
        this.calendarField = calendarField;
        this.offset = filter.optInt("offset", 0);
        this.valueType = filter.optString("valueType", "absolute");
    }

    public Object getSubjectValue() {
        return subjectValue;
    }

    /** The operand value: the list for "in", today's field moved by offset days when relative, else the number. */
    public Object getValue() throws JSONException {
        Object value = filter.opt("value");
        if (value instanceof org.json.JSONArray) {
            return value;
        }
        if (!"absolute".equals(valueType)) {
            return fieldValue(offset);
        }
        return filter.getInt("value");
    }

    /** Today's value of the calendar field, the fixed end of a relative range. */
    public Object getReferenceValue() {
        return fieldValue(0);
    }

    private int fieldValue(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.get(calendarField);
    }
}
