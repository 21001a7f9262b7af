package app.config

import kotlinx.serialization.Serializable

/** The SDK's init config: what the app sets up before the SDK starts. */
@Serializable
class ConfigHolder(@JvmField var appId: String) {
    @JvmField
    var logConfig: LogConfig = LogConfig(0, false)
}
