package push

import android.content.Context
import app.inapp.processPushToken
import completion.TaskCompletion

/** Hands a fetched push token on to the token processing; a failed fetch is dropped. */
class TokenListener(@JvmField val context: Context) : TaskCompletion.OnComplete {
    override fun onComplete(token: String?, error: Throwable?) {
        if (token != null && error == null) {
            processPushToken(context, token)
        }
    }
}
