package campaign;

/**
 * A campaign trigger handed to the in-app side by a notification action or a meta sync: its type
 * (the handlers switch on the type's ordinal) and the data that comes with it.
 */
public final class Campaign {
    public final Enum type;
    public final Object data;

    public Campaign(Enum type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public String toString() {
        return "Campaign(type=" + type + ", data=" + data + ')';
    }
}
