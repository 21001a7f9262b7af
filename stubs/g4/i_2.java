package g4;

/** Stand-in for Google datatransport's EventInternal (shrunk name): one event to send. */
public final class i_2 {
    public final String name;

    public i_2(String name) {
        this.name = name;
    }
}
