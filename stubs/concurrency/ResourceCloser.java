package concurrency;

/** Stand-in for media3's ConditionVariable as the audio release uses it: release opens it, waking waiters. */
public class ResourceCloser {
    private boolean open;

    public synchronized void release() {
        open = true;
        notifyAll();
    }

    public synchronized void block() throws InterruptedException {
        while (!open) {
            wait();
        }
    }
}
