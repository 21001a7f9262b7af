package evaluation;

/** A value the trigger evaluator keeps for a module under an attribute name. */
public final class Attribute {
    public final Object value;

    public Attribute(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Attribute(value=" + value + ')';
    }
}
