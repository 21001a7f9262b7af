package config.model

import kotlinx.serialization.Serializable

/** Per-feature settings applied with the feature state; the defaults leave every feature as built. */
@Serializable
class FeatureConfig {
    override fun equals(other: Any?) = other is FeatureConfig
    override fun hashCode() = FeatureConfig::class.hashCode()
    override fun toString() = "FeatureConfig()"
}
