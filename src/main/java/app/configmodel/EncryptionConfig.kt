package app.configmodel

import kotlinx.serialization.Serializable

/** Whether data is encrypted, and the keys used (network payloads use both, storage none). */
@Serializable
data class EncryptionConfig @JvmOverloads constructor(
    @JvmField val enabled: Boolean,
    @JvmField val primaryKey: String = "",
    @JvmField val secondaryKey: String = ""
) {
    override fun toString() = "EncryptionConfig(enabled=$enabled)"
}
