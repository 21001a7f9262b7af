package tasks;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Stand-in for Play services' TaskCompletionSource: completes its task once, with a result or a
 * failure; completing it twice throws.
 */
public class ResultSource {
    private final CompletableFuture<Object> future = new CompletableFuture<>();

    /** The task this source completes. */
    public final Future<Object> task = future;

    public void setResult(Object result) {
        if (!future.complete(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception exception) {
        if (!future.completeExceptionally(exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
