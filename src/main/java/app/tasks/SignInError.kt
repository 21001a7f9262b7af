package app.tasks

/** An error reported to the sign-in plugin's caller: a code and a message. */
class SignInError(@JvmField val code: String, message: String?) : RuntimeException(message)
