package app.config

import app.configmodel.EncryptionConfig
import kotlinx.serialization.Serializable

/** Push options of the init config: notification meta, FCM registration and token retry. */
@Serializable
data class PushInitConfig @JvmOverloads constructor(
    @JvmField val meta: NotificationMeta = NotificationMeta(),
    @JvmField val fcm: FcmConfig = FcmConfig(),
    /** Seconds to wait before fetching the push token again. */
    @JvmField val tokenRetryInterval: Long = 20L
)

/** Small-icon resource (-1 when not set) and whether several notifications may be shown at once. */
@Serializable
data class NotificationMeta(
    @JvmField val resourceId: Int = -1,
    @JvmField val showMultipleNotification: Boolean = false
)

/** Whether the SDK registers for an FCM push token itself. */
@Serializable
data class FcmConfig(@JvmField val isRegistrationEnabled: Boolean = true)

/** Activities on which no in-app is shown, by class name. */
@Serializable
data class InAppInitConfig(@JvmField val blockedActivities: Set<String> = emptySet())

/** Whether the SDK runs against the debug (test) environment. */
@Serializable
data class EnvironmentConfig(@JvmField val debug: Boolean = false)

/** Whether device details are collected for the device-add call. */
@Serializable
data class DeviceInfoConfig(@JvmField val isEnabled: Boolean = true)

/** Request payload encryption, request authentication (JWT) and compression. */
@Serializable
data class NetworkConfig(
    @JvmField val encryption: EncryptionConfig = EncryptionConfig(false),
    @JvmField val authentication: AuthenticationConfig = AuthenticationConfig(),
    @JvmField val compression: CompressionConfig = CompressionConfig()
)

@Serializable
data class AuthenticationConfig(@JvmField val enabled: Boolean = false)

@Serializable
data class CompressionConfig(@JvmField val enabled: Boolean = false)

/**
 * Identity keys whose values are migrated from the stored unique id, and the regex filters that
 * reject a unique id.
 */
@Serializable
data class TrackingConfig(
    @JvmField val identityKeys: Set<String> = emptySet(),
    @JvmField val uniqueIdFilters: Set<String> = emptySet()
)

/** The data centre the workspace lives in; [value] is the code the authority API takes. */
enum class DataCenter(@JvmField val value: String) {
    DATA_CENTER_1("DC_1"),
    DATA_CENTER_2("DC_2"),
    DATA_CENTER_3("DC_3"),
    DATA_CENTER_4("DC_4"),
    DATA_CENTER_5("DC_5"),
    DATA_CENTER_6("DC_6")
}
