package async;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Play services' Tasks.await for the Future that the FlutterFire registry stand-in
 * (FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp) hands back where the real one
 * gives a Task: await blocks for its result.
 */
public final class TaskUtils {
    private TaskUtils() {
    }

    public static Object await(Future<?> task) throws ExecutionException, InterruptedException {
        return task.get();
    }
}
