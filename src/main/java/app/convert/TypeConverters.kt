package app.convert

import builders.MapBuilder
import metadata.ClassMetadata
import types.ByteArrayTypeMarker
import types.ByteTypeMarker
import kotlin.Pair
import types.LongArrayTypeMarker
import types.LongTypeMarker
import types.ObjectArrayTypeMarker
import types.ObjectTypeMarker
import types.ShortArrayTypeMarker
import types.ShortTypeMarker
import kotlin.Unit
import java.util.Locale

object TypeConverters {

  /** Built-in converter for each supported type, keyed by its class. */
  val typeConverters: Any = MapBuilder.build(
    Pair(String::class, JsonSerializerRef),
    Pair(Char::class, CharConverter),
    Pair(CharArray::class, CharArrayConverter),
    Pair(Double::class, DoubleConverter),
    Pair(DoubleArray::class, DoubleArrayConverter),
    Pair(Float::class, FloatConverter),
    Pair(FloatArray::class, FloatArrayConverter),
    Pair(Long::class, LongConverter),
    Pair(LongArray::class, LongArrayConverter),
    Pair(ObjectTypeMarker::class, ObjectConverter),
    Pair(ObjectArrayTypeMarker::class, ObjectArrayConverter),
    Pair(Int::class, IntConverter),
    Pair(IntArray::class, IntArrayConverter),
    Pair(ByteTypeMarker::class, ByteTypeConverter),
    Pair(ByteArrayTypeMarker::class, ByteArrayTypeConverter),
    Pair(Short::class, ShortConverter),
    Pair(ShortArray::class, ShortArrayConverter),
    Pair(ShortTypeMarker::class, ClassConverter),
    Pair(ShortArrayTypeMarker::class, ClassArrayConverter),
    Pair(Byte::class, ByteConverter),
    Pair(ByteArray::class, ByteArrayConverter),
    Pair(LongTypeMarker::class, LongTypeConverter),
    Pair(LongArrayTypeMarker::class, NullableConverter),
    Pair(Boolean::class, BooleanConverter),
    Pair(BooleanArray::class, BooleanArrayConverter),
    Pair(Unit::class, EnumConverter),
    Pair(Void::class, VoidConverter),
    Pair(ClassMetadata::class, ClassMetadataConverter)
  )

  /**
   * Upper-cases only the first character and leaves the rest untouched, for example "hELLO"
   * becomes "HELLO". An empty input is returned as is.
   */
  fun capitalize(input: String): String {
    var i = input
    if (i.length > 0) {
      val sb = StringBuilder()
      val firstChar = i.get(0)
      // Only a lower-case first character changes. "Hello" and "1abc" come back unchanged.
      val firstUpper = if (Character.isLowerCase(firstChar)) {
        val str = firstChar.toString()
        // Locale.ROOT keeps the result the same under every default locale, such as Turkish, where
        // 'i' upper-cases differently.
        val upper = str.uppercase(Locale.ROOT)
        // For example 'ß' upper-cases to "SS", which becomes "Ss".
        if (upper.length > 1) {
          // Multi-char upper case: keep the first char and lower-case the rest, except for 'ŉ'
          if (firstChar != 'ŉ') upper[0].toString() + upper.substring(1).lowercase(Locale.ROOT)
          else upper
        } else { // Single-char upper case: use the title case
          // Title case differs from upper case for digraphs. 'ǆ' becomes 'ǅ', not 'Ǆ'.
          java.lang.Character.toTitleCase(firstChar).toString()
        }
      } else {
        // Not a lowercase char; leave as-is
        firstChar.toString()
      }
      sb.append(firstUpper).append(i.substring(1))
      return sb.toString()
    }

    return i
  }
}
