// Stand-in for Play services tasks: completes a task once, with a result or an exception.
package tasks;

public final class CompletionSource<T> {
    private T result;
    private Exception exception;
    private boolean complete;

    public synchronized void setResult(T value) {
        if (complete) throw new IllegalStateException("Task is already complete");
        result = value;
        complete = true;
    }

    public synchronized void setException(Exception error) {
        if (complete) throw new IllegalStateException("Task is already complete");
        exception = error;
        complete = true;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
