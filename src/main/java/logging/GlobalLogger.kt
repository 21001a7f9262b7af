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
            val takers = (adapters + addedAdapters).filter { it.isLoggable(level) }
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

    /** Adapters added after construction (the remote-log sink the SDK debugger turns on). */
    private val addedAdapters = java.util.concurrent.CopyOnWriteArraySet<ResponseCallback>()

    /** Adds an adapter to this logger; false when it was already added. */
    fun addAdapter(adapter: ResponseCallback): Boolean = addedAdapters.add(adapter)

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

        /** [log] under the binary name of Kotlin's default-arguments bridge, as shrunk Java calls it. */
        @JvmStatic
        @JvmName("log\$default")
        fun logDefault(logger: GlobalLogger, level: Int, throwable: Throwable?, logData: Function0<*>?, message: Function0<*>, mask: Int) =
            log(logger, level, throwable, logData, message, mask)

        /** The instance-less print (measurement.SdkLogger) with the same defaults mask. */
        @JvmStatic
        fun printWithDefaults(level: Int, throwable: Throwable?, tag: Function0<*>?, message: Function0<*>, mask: Int) =
            measurement.SdkLogger.log(level, throwable, tag, message, mask)
    }
}
