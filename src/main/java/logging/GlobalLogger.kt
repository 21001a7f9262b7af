package logging


/**
 * The SDK's logger: hands each line to the adapters that take its level. The message (and the
 * log data) are built only when some adapter takes the level; logging never throws into the caller.
 * Levels: 1 error, 2 warn, 3 info, 4 debug, 5 verbose.
 */
class GlobalLogger(
    @JvmField val tag: String,
    @JvmField val appId: String,
    @JvmField val adapters: Set<ResponseCallback>
) {

    fun log(
        level: Int = 5,
        throwable: Throwable? = null,
        logData: (() -> Any?)? = null,
        message: () -> Any?
    ) {
        try {
            val takers = adapters.filter { it.isLoggable(level) }
            if (takers.isEmpty()) return
            val text = message().toString()
            val data = logData?.invoke()
            val dataList: List<Any?> = if (data == null) emptyList() else listOf(data)
            for (adapter in takers) {
                adapter.log(level, this.tag, "", text, dataList, throwable)
            }
        } catch (ignored: Throwable) {
        }
    }

    fun print(level: Int = 5, throwable: Throwable? = null, message: () -> Any?) =
        log(level, throwable, null, message)

    companion object {
        /** The instance-less logger (see measurement.SdkLogger). */
        @JvmField
        val defaultLogger: LogInstance = LogInstance

        /**
         * The Java form of [log] with defaults: mask bit 1 takes the default level, bit 2 no
         * throwable, bit 4 no log data.
         */
        @JvmStatic
        fun log(
            logger: GlobalLogger,
            level: Int,
            throwable: Throwable?,
            logData: Function0<*>?,
            message: Function0<*>,
            mask: Int
        ) {
            logger.log(
                if (mask and 1 != 0) 5 else level,
                if (mask and 2 != 0) null else throwable,
                if (mask and 4 != 0 || logData == null) null else ({ logData.invoke() }),
                { message.invoke() }
            )
        }
    }
}
