package app.convert

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer

/** The JSON serializer of a map whose keys and values both use the given serializer (identifier maps). */
class SerializerHolder(element: KSerializer<String>) : KSerializer<Map<String, String>> by MapSerializer(element, element)
