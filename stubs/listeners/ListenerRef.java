// Stand-in for Play services location: a registration's references to its listener and callback.
package listeners;

public final class ListenerRef {
    public volatile Object listener;
    public volatile Object callback;
}
