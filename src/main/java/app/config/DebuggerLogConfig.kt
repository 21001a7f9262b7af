package app.config

import kotlinx.serialization.Serializable

/**
 * Log settings the SDK debugger turned on: the level, the time (ms) they lapse at (-1 when off), and
 * whether debugger logging is on.
 */
@Serializable
data class DebuggerLogConfig(
    @JvmField val level: Int,
    @JvmField val expiryTime: Long,
    @JvmField val isLoggingEnabled: Boolean
)
