package player;

/** Stand-in for media3's Player, as its analytics collector reads it: currentState() = the current timeline. */
public interface ServiceLogger {
    Object currentState();
}
