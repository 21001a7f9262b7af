package push

import android.content.Context
import app.inapp.processPushToken
import app.inapp.scheduleDelayedSync
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Hands a fetched push token on to the token processing. A failed fetch is retried once
 * (scheduleDelayedSync); a further retry needs a fetch to have succeeded in between.
 */
class TokenListener(@JvmField val context: Context) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        val token = if (task.isSuccessful) task.result else null
        if (token != null) {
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
