package Bc;

import app.parser.FilterOwner;

/** Assigns one field of a parse output, never overwriting a different value (kotlinx-datetime's field setter). */
public final class v_2 {
    public final o_2 field;

    public v_2(o_2 field) {
        this.field = field;
    }

    /** Stores value when the field is unset; returns the earlier value when it conflicts, else null. */
    public Object c(FilterOwner target, Object value) {
        Object earlier = target.fields.get(field.c);
        if (earlier == null) {
            target.fields.put(field.c, value);
            return null;
        }
        return earlier.equals(value) ? null : earlier;
    }
}
