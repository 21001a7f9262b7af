package entity;

/**
 * A user attribute as cached (an ATTRIBUTE_CACHE row): when it was last tracked (ms), its name,
 * its value in string form and the name of its data type.
 */
public final class AttributeEntity {
    public final long lastTrackedTime;
    public final String name;
    public final String value;
    public final String dataType;

    public AttributeEntity(long lastTrackedTime, String name, String value, String dataType) {
        this.lastTrackedTime = lastTrackedTime;
        this.name = name;
        this.value = value;
        this.dataType = dataType;
    }

    @Override
    public String toString() {
        return "AttributeEntity(name=" + name + ", value=" + value + ", lastTrackedTime=" + lastTrackedTime + ", dataType=" + dataType + ')';
    }
}
