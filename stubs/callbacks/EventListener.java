package callbacks;

import java.io.Serializable;

/** Stand-in for a library listener interface with event, state, start and stop callbacks. */
public interface EventListener {
    void onEvent(int event, Serializable data);

    void onState(int state);

    void onStart();

    void onStop();
}
