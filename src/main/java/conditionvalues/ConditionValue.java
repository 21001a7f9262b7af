package conditionvalues;

/** One tracked text value as a condition compares it: lower-cased unless the comparison is case sensitive. */
public final class ConditionValue {
    public final String content;
    public final boolean caseSensitive;
    private final String text;

    public ConditionValue(String content, boolean caseSensitive) {
        this.content = content;
        this.caseSensitive = caseSensitive;
        this.text = com.google.android.gms.internal.measurement.W1_2.W(content, caseSensitive);
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
