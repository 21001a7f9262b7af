/*
 * Holds a tracked attribute's name, value and type, with the type defaulting to CUSTOM;
 * @JvmOverloads lets Java callers leave the type out. The nested serializer writes the attribute
 * as a flat JSON object and reads it back, keeping number and boolean values as unquoted JSON
 * primitives. withValue keeps the name and type and swaps only the value.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/** A user attribute to track: its name and value. */
@Serializable(with = FilterOwner.AttributeSerializer::class)
class FilterOwner @JvmOverloads constructor(
    @JvmField val name: String,
    @JvmField val value: Any?,
    @JvmField val attributeType: AttributeType = AttributeType.CUSTOM
) {
    override fun toString() = "UserAttribute(name=$name, value=$value, attributeType=$attributeType)"

    /** JSON form {"name", "value", "attributeType"}; a number or boolean value stays one. */
    object AttributeSerializer : KSerializer<FilterOwner> {
        /**
         * The descriptor is JsonObject's because both directions go through
         * JsonObject.serializer().
         */
        override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

        override fun serialize(encoder: Encoder, value: FilterOwner) {
            // Any value that is not a number, boolean or null is written as its toString text, so
            // a list comes back as a string.
            val json = when (val v = value.value) {
                is Number -> JsonPrimitive(v)
                is Boolean -> JsonPrimitive(v)
                // A null String primitive is written as JSON null.
                null -> JsonPrimitive(null as String?)
                else -> JsonPrimitive(v.toString())
            }
            encoder.encodeSerializableValue(JsonObject.serializer(), JsonObject(mapOf(
                "name" to JsonPrimitive(value.name), "value" to json,
                "attributeType" to JsonPrimitive(value.attributeType.name))))
        }

        /**
         * Unquoted values are tried as Long, then Double, then a strict boolean: 42 gives 42L, 1.5
         * gives 1.5 and true gives true. An Int therefore comes back as a Long, and the quoted
         * "42" stays a String. A JSON null has the content "null", which fails all three parses,
         * so it yields null, as does a missing value key. A missing name or attributeType makes
         * getValue throw.
         */
        override fun deserialize(decoder: Decoder): FilterOwner {
            val json = decoder.decodeSerializableValue(JsonObject.serializer())
            val v = json["value"]?.jsonPrimitive
            return FilterOwner(json.getValue("name").jsonPrimitive.content,
                if (v == null || v.isString) v?.content else v.content.toLongOrNull() ?: v.content.toDoubleOrNull() ?: v.content.toBooleanStrictOrNull(),
                AttributeType.valueOf(json.getValue("attributeType").jsonPrimitive.content))
        }
    }

    companion object {
        /** The same attribute with another value. */
        @JvmStatic
        fun withValue(attribute: FilterOwner, value: Any?) = FilterOwner(attribute.name, value, attribute.attributeType)
    }
}
