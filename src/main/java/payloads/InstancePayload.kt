package payloads

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonIgnoreUnknownKeys

/** A Flutter call's payload as far as it names the SDK instance: {"meta": {"instanceId": ...}}; other keys are ignored. */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@JsonIgnoreUnknownKeys
class InstancePayload(@JvmField val meta: InstanceMeta) {

    @Serializable
    @JsonIgnoreUnknownKeys
    class InstanceMeta(@JvmField val instanceId: String)
}
