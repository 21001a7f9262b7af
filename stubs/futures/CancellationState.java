package futures;

/** Stand-in for WorkManager's copy of the future's cancellation state (androidx.work.impl.utils.futures.AbstractFuture.Cancellation). */
public final class CancellationState {
    public final boolean wasInterrupted;

    public CancellationState(boolean wasInterrupted) {
        this.wasInterrupted = wasInterrupted;
    }
}
