/*
 * Tracks which nudge positions are taken on each screen, in one shared map. The add, remove and
 * check methods each lock the map for their whole read-modify step, so the per-screen sets are
 * only touched under that lock. isMaxNudgesShown compares a screen's count with the number of real
 * positions.
 */
package app.inapp4;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import nudge.NudgePosition;

/**
 * The nudge positions taken on each screen (activity class name). A screen is full when every
 * position other than ANY is taken.
 */
public class NudgeSlotTracker {
    public static final NudgeSlotTracker INSTANCE = new NudgeSlotTracker();
    /**
     * The key is the screen name passed in, and a null name is a key like any other. Each value is
     * a LinkedHashSet that is not synchronized on its own, so it must only be read or changed
     * while holding this map's lock.
     */
    public static final Map positionsByUserId = Collections.synchronizedMap(new LinkedHashMap());

    protected NudgeSlotTracker() {
    }

    /** The current screen's name, or null without a current activity. */
    public static String getUserId() {
        // Returns null when no activity is current, so callers that pass this on file positions
        // under the null key.
        return controller.ActivityTracker.getCurrentActivityName();
    }

    public static String getCurrentUserId() {
        return getUserId();
    }

    public static void addUserPosition(NudgePosition position, String screenName) {
        // Locking the map makes the get, the create-if-missing and the put one atomic step, so two
        // callers adding to a new screen share a single set.
        synchronized (positionsByUserId) {
            Set positions = (Set) positionsByUserId.get(screenName);
            if (positions == null) {
                positions = new LinkedHashSet();
                positionsByUserId.put(screenName, positions);
            }
            positions.add(position);
        }
    }

    public static void removeUserPosition(NudgePosition position, String screenName) {
        synchronized (positionsByUserId) {
            Set positions = (Set) positionsByUserId.get(screenName);
            if (positions != null) {
                // Removing from a screen that has no set, or a position not in it, does nothing.
                positions.remove(position);
            }
        }
    }

    public static boolean isPositionOccupied(NudgePosition position, String screenName) {
        synchronized (positionsByUserId) {
            Set positions = (Set) positionsByUserId.get(screenName);
            return positions != null && positions.contains(position);
        }
    }

    public static boolean isMaxNudgesShown(String screenName) {
        synchronized (positionsByUserId) {
            Set positions = (Set) positionsByUserId.get(screenName);
            // One value of the enum is left out of the count. For example, with five values there
            // are four slots, and a screen is full once its set holds four positions. A screen
            // with no set is never full.
            int slots = NudgePosition.values().length - 1;
            return positions != null && positions.size() >= slots;
        }
    }
}
