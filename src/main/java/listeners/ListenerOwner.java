package listeners;

/** The owner of a registered listener entry and the callback it registered. */
public final class ListenerOwner {
    public final String name;
    public final Object callback;

    public ListenerOwner(String name, Object callback) {
        this.name = name;
        this.callback = callback;
    }

    @Override
    public String toString() {
        return "ListenerOwner(name=" + name + ", callback=" + callback + ")";
    }
}
