package ad;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Stand-in for Play services' Tasks (shrunk name): e = await, the task's result once it completes. */
public final class d_2 {
    private d_2() {
    }

    public static Object e(Future<?> task) throws ExecutionException, InterruptedException {
        return task.get();
    }
}
