package measurement

import logging.LogInstance

/** Log lines that belong to no SDK instance; see logging.LogInstance. */
object SdkLogger {

    @JvmStatic
    @JvmOverloads
    fun log(level: Int = 5, throwable: Throwable? = null, message: () -> Any?) =
        LogInstance.print(level, throwable, null, message)

    fun print(level: Int = 5, throwable: Throwable? = null, message: () -> Any?) =
        LogInstance.print(level, throwable, null, message)

    /** The Java form with defaults: mask bit 1 takes the default level, bit 2 no throwable, bit 4 no log data. */
    @JvmStatic
    fun log(level: Int, throwable: Throwable?, logData: Function0<*>?, message: Function0<*>, mask: Int) =
        LogInstance.print(
            if (mask and 1 != 0) 5 else level,
            if (mask and 2 != 0) null else throwable,
            if (mask and 4 != 0 || logData == null) null else ({ logData.invoke() }),
            { message.invoke() }
        )

    @JvmStatic
    fun print(level: Int, throwable: Throwable?, logData: Function0<*>?, message: Function0<*>, mask: Int) =
        log(level, throwable, logData, message, mask)
}
