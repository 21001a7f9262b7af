package app.tasks

import android.app.Activity

/**
 * The sign-in plugin's state between a call and the activity result that completes it: the
 * activity (null when the app is not in the foreground) and the one pending operation.
 */
open class SignInDelegate(@JvmField var activity: Activity?) {
    /** The pending operation: its method and the callbacks waiting for it. */
    class PendingOperation(
        @JvmField val method: String,
        @JvmField val userCallback: Any?,
        @JvmField val voidCallback: Any?,
        @JvmField val booleanCallback: Any?,
        @JvmField val stringCallback: AuthCallback?,
        @JvmField val data: Any?
    )

    @JvmField
    var pendingOperation: PendingOperation? = null

    /** Records the pending operation; only one may be pending at a time. */
    fun setPendingOperation(
        method: String,
        userCallback: Any?,
        voidCallback: Any?,
        booleanCallback: Any?,
        stringCallback: AuthCallback?,
        data: Any?
    ) {
        check(pendingOperation == null) { "Concurrent operations detected: " + pendingOperation!!.method + ", " + method }
        pendingOperation = PendingOperation(method, userCallback, voidCallback, booleanCallback, stringCallback, data)
    }
}
