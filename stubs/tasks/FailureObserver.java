package tasks;

/** Stand-in for Play services' OnFailureListener: told when a task fails. */
public interface FailureObserver {
    void onFailure(Exception e);
}
