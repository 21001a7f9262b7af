package Q8

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** A successful response handed to the host: the result data. */
@Serializable
class l(@JvmField val data: JsonElement? = null)
