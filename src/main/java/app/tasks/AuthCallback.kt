package app.tasks

/** The sign-in plugin's reply to one call: a result or an error. */
interface AuthCallback {
    fun onSuccess(result: Any?)

    fun onError(error: SignInError)
}
