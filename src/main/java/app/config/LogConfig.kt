package app.config

import kotlinx.serialization.Serializable

/** Log level (1 error .. 5 verbose) and whether lines are written in release builds. */
@Serializable
data class LogConfig(@JvmField val level: Int, @JvmField val enabled: Boolean)
