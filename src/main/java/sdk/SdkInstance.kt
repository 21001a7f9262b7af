package sdk

import app.config.ConfigHolder
import app.remoteconfig.RemoteConfig
import app.sdkmodel.DebugState
import core.model.InstanceMeta
import logging.GlobalLogger
import logging.LogAdapter
import logging.ResponseCallback
import taskqueue.TaskHandler

/**
 * One initialised SDK: its instance meta, init config, the remote config in force, its logger and
 * its task handler. The instance id is the workspace id; in debug mode the config's app id carries
 * a "_DEBUG" suffix that the instance id leaves out.
 */
class SdkInstance(
    @JvmField val debugState: DebugState,
    appConfig: ConfigHolder,
    @JvmField @Volatile var remoteConfig: RemoteConfig
) {
    @JvmField
    val initConfig: ConfigHolder = appConfig

    @JvmField
    val instanceMeta: InstanceMeta = InstanceMeta(
        if (debugState.isDebugEnabled) appConfig.appId.removeSuffix("_DEBUG") else appConfig.appId
    )

    /** Writes at the level of the init config's log config as it is when a line is logged. */
    @JvmField
    val logger: GlobalLogger = GlobalLogger("SDK", instanceMeta.instanceId, setOf(object : ResponseCallback {
        override fun isLoggable(level: Int) = LogAdapter(initConfig.logConfig).isLoggable(level)

        override fun log(level: Int, tag: String, subTag: String, message: String, logData: MutableList<Any?>?, throwable: Throwable?) =
            LogAdapter(initConfig.logConfig).log(level, tag, subTag, message, logData, throwable)
    }))

    @JvmField
    val taskHandler: TaskHandler = TaskHandler(logger)
}
