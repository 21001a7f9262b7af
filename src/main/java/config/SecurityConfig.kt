package config

import app.configmodel.EncryptionConfig
import kotlinx.serialization.Serializable

/** Storage security of the init config: whether the local database is encrypted. */
@Serializable
data class SecurityConfig(@JvmField val encryptionConfig: EncryptionConfig = EncryptionConfig(false))
