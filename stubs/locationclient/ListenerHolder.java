// Stand-in for Play services location: holds a registration's listener references.
package locationclient;

import listeners.ListenerRef;

public final class ListenerHolder {
    private final ListenerRef ref = new ListenerRef();

    public ListenerRef getListenerRef() {
        return ref;
    }
}
