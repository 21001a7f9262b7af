package app.model;

/** A user attribute to track: its name and value. */
public final class FilterOwner {
    public final String name;
    public final Object value;
    public final AttributeType attributeType;

    public FilterOwner(String name, Object value) {
        this(name, value, AttributeType.CUSTOM);
    }

    public FilterOwner(String name, Object value, AttributeType attributeType) {
        this.name = name;
        this.value = value;
        this.attributeType = attributeType;
    }

    /** The same attribute with another value. */
    public static FilterOwner withValue(FilterOwner attribute, Object value) {
        return new FilterOwner(attribute.name, value, attribute.attributeType);
    }

    @Override
    public String toString() {
        return "UserAttribute(name=" + name + ", value=" + value + ", attributeType=" + attributeType + ')';
    }
}
