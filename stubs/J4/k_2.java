package J4;

import android.os.Looper;

/**
 * Stand-in for Play services' ListenerHolder under its shrunk name: the looper the listener is
 * called on, the listener, and c = its key (null once released).
 */
public final class k_2 {
    public final Looper looper;
    public volatile Object listener;
    public volatile Object c;

    public k_2(Looper looper, Object listener, String type) {
        this.looper = looper;
        this.listener = listener;
        this.c = new i_2(listener, type);
    }
}
