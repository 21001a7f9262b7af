package app.parser;

import java.util.List;

/** A parser step that consumes a run of digits for one or more fields (a number span). */
public final class ExpectedInputOperation {
    /** What each consumed field stands for, in order. */
    public final List<String> fields;

    public ExpectedInputOperation(List<String> fields) {
        this.fields = fields;
    }

    /** The fields still to parse, as they read in a message. */
    public String describeExpected() {
        return fields.size() == 1 ? fields.get(0) : "the numbers " + fields;
    }

    @Override
    public String toString() {
        return describeExpected();
    }
}
