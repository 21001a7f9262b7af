package app.datasync;

/** Why a data sync is requested outside the regular schedule. */
public enum SyncType {
    /** A push asked for the tracked data to be sent (moe_sync type "data"). */
    PUSH_NOTIFICATION_SYNC_DATA,
    /** The notification permission state changed and the update asked for a sync. */
    NOTIFICATION_PERMISSION_CHANGED
}
