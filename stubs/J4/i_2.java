package J4;

/** Stand-in for Play services' ListenerHolder.ListenerKey under its shrunk name: a listener and its type name. */
public final class i_2 {
    public final Object listener;
    public final String type;

    public i_2(Object listener, String type) {
        this.listener = listener;
        this.type = type;
    }
}
