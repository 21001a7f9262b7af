package card;

/** Load states of the cards module. */
public final class CardConstants {
    public static final String LOADED = "LOADED";

    private CardConstants() {
    }
}
