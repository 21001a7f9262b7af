package playback;

/** Stand-in for a media3 callback holder (shrunk name): listener = the analytics collector. */
public final class InAppCallbacks {
    public final Object listener;

    public InAppCallbacks(Object listener) {
        this.listener = listener;
    }
}
