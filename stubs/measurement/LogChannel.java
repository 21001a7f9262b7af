package measurement;

import android.util.Log;

/** Stand-in for Play services measurement's log channel at one level. */
public class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void logMessage(String message) {
        Log.println(priority, "FA", message);
    }

    public void logValue(Object value, String message) {
        Log.println(priority, "FA", message + ", " + value);
    }
}
