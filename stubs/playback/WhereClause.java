package playback;

/** Stand-in for media3's VideoRendererEventListener.EventDispatcher: the listener it forwards to. */
public class WhereClause {
    public final Object listener;

    public WhereClause(Object listener) {
        this.listener = listener;
    }
}
