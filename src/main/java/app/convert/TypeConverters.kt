package app.convert

import builders.MapBuilder
import metadata.ClassMetadata
import types.ByteArrayTypeMarker
import types.ByteTypeMarker
import types.ConverterEntry
import types.LongArrayTypeMarker
import types.LongTypeMarker
import types.ObjectArrayTypeMarker
import types.ObjectTypeMarker
import types.ShortArrayTypeMarker
import types.ShortTypeMarker
import types.VoidResult
import java.util.Locale

object TypeConverters {

  /** Built-in converter for each supported type, keyed by its class. */
  val typeConverters: Any = MapBuilder.build(
    ConverterEntry(String::class, JsonSerializerRef),
    ConverterEntry(Char::class, CharConverter),
    ConverterEntry(CharArray::class, CharArrayConverter),
    ConverterEntry(Double::class, DoubleConverter),
    ConverterEntry(DoubleArray::class, DoubleArrayConverter),
    ConverterEntry(Float::class, FloatConverter),
    ConverterEntry(FloatArray::class, FloatArrayConverter),
    ConverterEntry(Long::class, LongConverter),
    ConverterEntry(LongArray::class, LongArrayConverter),
    ConverterEntry(ObjectTypeMarker::class, ObjectConverter),
    ConverterEntry(ObjectArrayTypeMarker::class, ObjectArrayConverter),
    ConverterEntry(Int::class, IntConverter),
    ConverterEntry(IntArray::class, IntArrayConverter),
    ConverterEntry(ByteTypeMarker::class, ByteTypeConverter),
    ConverterEntry(ByteArrayTypeMarker::class, ByteArrayTypeConverter),
    ConverterEntry(Short::class, ShortConverter),
    ConverterEntry(ShortArray::class, ShortArrayConverter),
    ConverterEntry(ShortTypeMarker::class, ClassConverter),
    ConverterEntry(ShortArrayTypeMarker::class, ClassArrayConverter),
    ConverterEntry(Byte::class, ByteConverter),
    ConverterEntry(ByteArray::class, ByteArrayConverter),
    ConverterEntry(LongTypeMarker::class, LongTypeConverter),
    ConverterEntry(LongArrayTypeMarker::class, NullableConverter),
    ConverterEntry(Boolean::class, BooleanConverter),
    ConverterEntry(BooleanArray::class, BooleanArrayConverter),
    ConverterEntry(VoidResult::class, EnumConverter),
    ConverterEntry(Void::class, VoidConverter),
    ConverterEntry(ClassMetadata::class, ClassMetadataConverter)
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
