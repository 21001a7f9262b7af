package cards;

import java.util.List;

/**
 * Stand-in for media3's ExoTrackSelection as the item-count helper uses it: the selected items
 * (tracks) and which of them are excluded until a given time.
 */
public final class CardItems {
    public final List items;
    private final long[] excludedUntil;

    public CardItems(List items, long[] excludedUntil) {
        this.items = items;
        this.excludedUntil = excludedUntil;
    }

    /** True when the item is not excluded at nowMs (elapsedRealtime). */
    public boolean isActive(int index, long nowMs) {
        return excludedUntil[index] <= nowMs;
    }
}
