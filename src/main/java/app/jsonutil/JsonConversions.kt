@file:JvmName("JsonConversions")

package app.jsonutil

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONArray
import org.json.JSONObject

/** An org.json object as a kotlinx JSON object (nested values converted too). */
fun JSONObject.toJsonObject(): JsonObject {
    val entries = LinkedHashMap<String, JsonElement>()
    for (key in keys()) {
        entries[key] = opt(key).toJsonElement()
    }
    return JsonObject(entries)
}

/** A map as a kotlinx JSON object; keys are turned into strings. */
fun Map<*, *>.toJsonObject(): JsonObject {
    val entries = LinkedHashMap<String, JsonElement>()
    for ((key, value) in this) {
        entries[key.toString()] = value.toJsonElement()
    }
    return JsonObject(entries)
}

/**
 * Any value as a kotlinx JSON element: org.json objects and arrays, maps, collections and arrays,
 * strings, numbers and booleans; null and JSONObject.NULL become JsonNull, anything else its text.
 */
fun Any?.toJsonElement(): JsonElement = when (this) {
    null, JSONObject.NULL -> JsonNull
    is JsonElement -> this
    is JSONObject -> toJsonObject()
    is JSONArray -> JsonArray((0 until length()).map { opt(it).toJsonElement() })
    is Map<*, *> -> toJsonObject()
    is Collection<*> -> JsonArray(map { it.toJsonElement() })
    is Array<*> -> JsonArray(map { it.toJsonElement() })
    is String -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    else -> JsonPrimitive(toString())
}
