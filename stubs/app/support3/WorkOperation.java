// Stand-in for WorkManager's Operation: the state an enqueue ended in.
package app.support3;

public final class WorkOperation {
    public final boolean succeeded;
    public final Throwable failure;

    public WorkOperation(boolean succeeded, Throwable failure) {
        this.succeeded = succeeded;
        this.failure = failure;
    }
}
