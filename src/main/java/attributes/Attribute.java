package attributes;

/** One named entry of a debug log event: a name and its value as JSON text. */
public final class Attribute {
    public final String name;
    public final String json;

    public Attribute(String name, String json) {
        this.name = name;
        this.json = json;
    }

    @Override
    public String toString() {
        return name + ": " + json;
    }
}
