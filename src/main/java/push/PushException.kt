package push

/** An error answered to the Flutter side: its code, message and details. */
class PushException(
    @JvmField val errorCode: String,
    override val message: String? = null,
    @JvmField val details: Any? = null
) : Throwable(message)
