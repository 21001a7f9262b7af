package app.card;

/** The card filter value the plugin reads at set-up; 0 until a cards module sets one. */
public final class FilterResult {
    public static volatile int value;

    private FilterResult() {
    }
}
