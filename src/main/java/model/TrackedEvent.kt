package model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.json.JSONObject

/**
 * A tracked event as the core stores it: its name and attributes, and its data point (the
 * attributes with the name added under "N", as JSON text). Serialised (for the debugger) as its
 * name and data point.
 */
@Serializable
class TrackedEvent(
    @JvmField val name: String,
    @Transient @JvmField val attributes: JSONObject = JSONObject()
) {
    @JvmField
    val dataPoint: String = JSONObject(attributes.toString()).put("N", name).toString()

    override fun toString(): String = "TrackedEvent(name=$name, dataPoint=$dataPoint)"
}
