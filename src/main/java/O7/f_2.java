package O7;

/** A filter-condition operand of the condition evaluator: a = the attribute name it reads. */
public final class f_2 {
    public final String a;

    public f_2(String attributeName) {
        this.a = attributeName;
    }

    @Override
    public String toString() {
        return a;
    }
}
