package measurement;

/** Stand-in for Play services measurement's logger: its debug channel. */
public class ServiceLogger {
    public final LogChannel debugLog = new LogChannel(android.util.Log.DEBUG);
}
