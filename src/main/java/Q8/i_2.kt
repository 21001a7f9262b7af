package Q8

import kotlinx.serialization.Serializable

/** A failed response handed to the host: an error code and message. */
@Serializable
class i_2(@JvmField val code: String = "", @JvmField val message: String = "")
