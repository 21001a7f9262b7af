package push

import android.content.Context
import app.inapp.processPushToken
import app.inapp.scheduleDelayedSync
import completion.TaskCompletion

/**
 * Hands a fetched push token on to the token processing. A failed fetch is retried once
 * (scheduleDelayedSync); a further retry needs a fetch to have succeeded in between.
 */
class TokenListener(@JvmField val context: Context) : TaskCompletion.OnComplete {
    override fun onComplete(token: String?, error: Throwable?) {
        if (token != null && error == null) {
            retryScheduled = false
            processPushToken(context, token)
        } else if (!retryScheduled) {
            retryScheduled = true
            scheduleDelayedSync(context)
        }
    }

    companion object {
        /** Whether the retry of a failed fetch is scheduled already. */
        @Volatile
        @JvmStatic
        var retryScheduled = false
    }
}
