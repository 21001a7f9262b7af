package drawn;

/**
 * Stand-in for androidx.activity's FullyDrawnReporter: once no reporter is left, report tells the
 * activity it is fully drawn, a single time.
 */
public class DrawnReporter {
    public final Object lock = new Object();
    public final Runnable onFullyDrawn;
    public int reporterCount;
    public boolean reportPosted;
    public boolean reportedFullyDrawn;

    public DrawnReporter(Runnable onFullyDrawn) {
        this.onFullyDrawn = onFullyDrawn;
    }

    public static void report(DrawnReporter reporter) {
        synchronized (reporter.lock) {
            reporter.reportPosted = false;
            if (reporter.reporterCount == 0 && !reporter.reportedFullyDrawn) {
                reporter.reportedFullyDrawn = true;
                reporter.onFullyDrawn.run();
            }
        }
    }
}
