package events;

/**
 * The interface Event listener.
 */
public interface EventListener {

    /**
     * On event.
     *
     * @param event the event
     */
    void onEvent(Event event);
}
