package logging

import app.config.LogConfig
import flags.FeatureFlags

/**
 * The logger's companion: the logger for lines that belong to no SDK instance. It writes in debug
 * builds only (see measurement.SdkLogger for the calls).
 */
open class LogInstance internal constructor() {
    private val logger: GlobalLogger by lazy {
        GlobalLogger("SDK", "", setOf(LogAdapter(LogConfig(5, false))))
    }

    fun print(level: Int = 5, throwable: Throwable? = null, logData: (() -> Any?)? = null, message: () -> Any?) {
        if (FeatureFlags.isDebugBuild) logger.log(level, throwable, logData, message)
    }

    companion object Default : LogInstance()
}
