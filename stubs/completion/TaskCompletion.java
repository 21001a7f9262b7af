package completion;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' TaskCompletionSource and its Task: the result of an asynchronous
 * call, handed to the listeners added before or after it is set.
 */
public final class TaskCompletion {

    /** Told of the result or the failure. */
    public interface OnComplete {
        void onComplete(String result, Throwable error);
    }

    public final CompletionTask task = new CompletionTask();

    public void setResult(String result) {
        task.complete(result, null);
    }

    public void setException(Throwable error) {
        task.complete(null, error);
    }

    /** The task side: listeners and the outcome. */
    public static final class CompletionTask {
        private final List<OnComplete> listeners = new ArrayList<>();
        private boolean done;
        private String result;
        private Throwable error;

        public synchronized void addListener(OnComplete listener) {
            if (done) {
                listener.onComplete(result, error);
            } else {
                listeners.add(listener);
            }
        }

        synchronized void complete(String result, Throwable error) {
            if (done) {
                return;
            }
            this.done = true;
            this.result = result;
            this.error = error;
            for (OnComplete listener : listeners) {
                listener.onComplete(result, error);
            }
            listeners.clear();
        }
    }
}
