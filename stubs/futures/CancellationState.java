package futures;

/** Stand-in for Guava's AbstractFuture.Cancellation (the state of a cancelled future). */
public final class CancellationState {
    public final boolean wasInterrupted;

    public CancellationState(boolean wasInterrupted) {
        this.wasInterrupted = wasInterrupted;
    }
}
