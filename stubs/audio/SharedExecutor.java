package audio;

import java.util.concurrent.ExecutorService;

/** Stand-in for media3's DefaultAudioSink shared release executor: the lock, the pending-release count and the executor. */
public final class SharedExecutor {
    public static final Object lock = new Object();
    public static int referenceCount;
    public static ExecutorService executor;

    private SharedExecutor() {
    }
}
