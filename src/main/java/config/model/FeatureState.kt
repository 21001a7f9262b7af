package config.model

import kotlinx.serialization.Serializable

/**
 * The feature state of the init config: whether it was customised away from the defaults, and the
 * feature config in force. Resetting it gives (false, FeatureConfig()).
 */
@Serializable
data class FeatureState(@JvmField val isCustomised: Boolean, @JvmField val config: FeatureConfig)
