// Stand-in for Play services location: one registered location listener.
package locationclient;

public final class CallbackRegistration {
    public final ListenerHolder listenerHolder;

    public CallbackRegistration(ListenerHolder listenerHolder) {
        this.listenerHolder = listenerHolder;
    }
}
