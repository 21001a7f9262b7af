package z5;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Stand-in for Play services' TaskCompletionSource (shrunk name): a = its task, a(e) fails it,
 * b(result) completes it; completing twice throws.
 */
public class i_2<T> {
    private final CompletableFuture<T> future = new CompletableFuture<>();

    public final Future<T> a = future;

    public void a(Exception exception) {
        if (!future.completeExceptionally(exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void b(T result) {
        if (!future.complete(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
