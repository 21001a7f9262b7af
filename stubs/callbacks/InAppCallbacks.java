package callbacks;

/** Stand-in for media3's forwarding event listener: presenter = the dispatcher it forwards to. */
public class InAppCallbacks {
    public final Object presenter;

    public InAppCallbacks(Object presenter) {
        this.presenter = presenter;
    }
}
