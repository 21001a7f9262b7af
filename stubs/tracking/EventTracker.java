// Stand-in for the Facebook SDK: the current app-event tracker.
package tracking;

public class EventTracker {
    public static volatile EventTracker current;
}
