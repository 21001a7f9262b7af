package callbacks;

import java.io.Serializable;

/** Stand-in for an outside listener interface with event, state, start and stop callbacks, which the shrunk merge app/media/MediaHelper implements with empty bodies only; the code names neither its library nor its class. */
public interface EventListener {
    void onEvent(int event, Serializable data);

    void onState(int state);

    void onStart();

    void onStop();
}
