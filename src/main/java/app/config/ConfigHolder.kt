/*
 * Every part of the init config is a mutable field with a default, so a holder built from only an
 * app id (empty by default) is already complete, and any part can be replaced by assignment;
 * @JvmField exposes each field to Java as a plain field.
 */
package app.config

import app.configmodel.EncryptionConfig
import app.integration.Kit
import config.SecurityConfig
import config.model.FeatureConfig
import config.model.FeatureState
import kotlinx.serialization.Serializable

/** The SDK's init config: what the app sets up before the SDK starts. */
@Serializable
class ConfigHolder(@JvmField var appId: String = "") {
    /**
     * Level 0 lies below the 1 to 5 range of LogConfig, and release-build logging is off.
     */
    @JvmField
    var logConfig: LogConfig = LogConfig(0, false)

    @JvmField
    var environment: EnvironmentConfig = EnvironmentConfig()

    @JvmField
    var dataCenter: DataCenter = DataCenter.DATA_CENTER_1

    @JvmField
    var push: PushInitConfig = PushInitConfig()

    @JvmField
    var inApp: InAppInitConfig = InAppInitConfig()

    /**
     * Payload encryption starts off here, with empty keys.
     */
    @JvmField
    var networkConfig: NetworkConfig = NetworkConfig(EncryptionConfig(false))

    @JvmField
    var securityConfig: SecurityConfig = SecurityConfig()

    @JvmField
    var trackingConfig: TrackingConfig = TrackingConfig()

    @JvmField
    var deviceInfoConfig: DeviceInfoConfig = DeviceInfoConfig()

    @JvmField
    var featureState: FeatureState = FeatureState(false, FeatureConfig())

    /** The partner SDK the app integrates through. */
    @JvmField
    var integrationPartner: Kit = Kit.NONE
}
