package app.convert

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** The JSON serializer of a String (the library's built-in one). */
object JsonSerializerRef : KSerializer<String> by String.serializer()
