package app.integration

import kotlinx.serialization.Serializable

/** A framework integration of the SDK (for example the Flutter plugin) and its version. */
@Serializable
data class IntegrationMeta(
    @JvmField val integrationType: String,
    @JvmField val integrationVersion: String
)
