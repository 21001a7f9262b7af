package callbacks;

import deletionresult.UserDeletionData;

/** Told the outcome of a user deletion, on the main thread. */
public interface DeletionListener {
    void onDeletionResult(UserDeletionData data);
}
