package listeners;

/** One entry of an instance's listener cache. */
public final class ListenerEntry {
    public final ListenerOwner owner;

    public ListenerEntry(ListenerOwner owner) {
        this.owner = owner;
    }
}
