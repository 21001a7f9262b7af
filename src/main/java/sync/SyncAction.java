package sync;

/** Why SyncExecutor.sync runs. */
public enum SyncAction {
    /** The user is about to be deleted: what is stored must reach the server first. */
    DELETE_USER
}
