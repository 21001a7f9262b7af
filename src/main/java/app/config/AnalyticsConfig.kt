package app.config

import kotlinx.serialization.Serializable

/**
 * Session settings: the inactivity time in milliseconds after which a new session starts, and the
 * activities whose start does not count as user activity.
 */
@Serializable
data class AnalyticsConfig(
    @JvmField val sessionTimeout: Long = 1800000L,
    @JvmField val sourceIgnoredActivities: Set<String> = emptySet()
)
