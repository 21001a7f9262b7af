@file:OptIn(ExperimentalSerializationApi::class, ExperimentalUnsignedTypes::class)

package app.convert

import builders.MapBuilder
import types.ConverterEntry
import java.util.Locale
import kotlin.time.Duration
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.UByteArraySerializer
import kotlinx.serialization.builtins.UIntArraySerializer
import kotlinx.serialization.builtins.ULongArraySerializer
import kotlinx.serialization.builtins.UShortArraySerializer
import kotlinx.serialization.builtins.serializer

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
    ConverterEntry(ULong::class, ULong.serializer()),
    ConverterEntry(ULongArray::class, ULongArraySerializer()),
    ConverterEntry(Int::class, IntConverter),
    ConverterEntry(IntArray::class, IntArrayConverter),
    ConverterEntry(UInt::class, UInt.serializer()),
    ConverterEntry(UIntArray::class, UIntArraySerializer()),
    ConverterEntry(Short::class, ShortConverter),
    ConverterEntry(ShortArray::class, ShortArrayConverter),
    ConverterEntry(UShort::class, UShort.serializer()),
    ConverterEntry(UShortArray::class, UShortArraySerializer()),
    ConverterEntry(Byte::class, ByteConverter),
    ConverterEntry(ByteArray::class, ByteArrayConverter),
    ConverterEntry(UByte::class, UByte.serializer()),
    ConverterEntry(UByteArray::class, UByteArraySerializer()),
    ConverterEntry(Boolean::class, BooleanConverter),
    ConverterEntry(BooleanArray::class, BooleanArrayConverter),
    ConverterEntry(Unit::class, Unit.serializer()),
    ConverterEntry(Void::class, VoidConverter),
    ConverterEntry(Duration::class, Duration.serializer())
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
