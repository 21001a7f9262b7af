package state;

/** Told of each state change of the SDK instance it was added to (see app.core.Notifier). */
public interface StateListener {
    void onStateChanged(StateEvent event);
}
