package player;

/** Stand-in for media3's ExoPlayerImpl component listener: the player it reports to. */
public class PlayerListener {
    public final ExperimentFlags player;

    public PlayerListener(ExperimentFlags player) {
        this.player = player;
    }
}
