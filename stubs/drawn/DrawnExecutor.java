package drawn;

/** Stand-in for androidx.activity's report-fully-drawn executor: the runnable waiting for the next frame. */
public class DrawnExecutor {
    public volatile Runnable pendingRunnable;
}
