package app.compare;

/** A value compared by its natural order (MessageUtils.areEqual compares two with compareTo). */
public class ComparableValue implements Comparable<ComparableValue> {
    public final Comparable<Object> value;

    @SuppressWarnings("unchecked")
    public ComparableValue(Comparable<?> value) {
        this.value = (Comparable<Object>) value;
    }

    @Override
    public int compareTo(ComparableValue other) {
        return value.compareTo(other.value);
    }
}
