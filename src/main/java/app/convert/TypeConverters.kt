/*
 * Maps Kotlin classes to kotlinx.serialization serializers, and upper-cases the first character of
 * a string. The classes covered are primitives, their array forms, unsigned types, Unit, Void and
 * Duration. The file-level opt-in covers the experimental serialization and unsigned-type APIs
 * this file uses, such as the unsigned array serializers. The map and capitalize share no state.
 * The map is declared as Any, so callers must cast it to a map before looking up a class.
 */
@file:OptIn(ExperimentalSerializationApi::class, ExperimentalUnsignedTypes::class)

package app.convert

import java.util.Locale
import kotlin.time.Duration
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.BooleanArraySerializer
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.builtins.CharArraySerializer
import kotlinx.serialization.builtins.DoubleArraySerializer
import kotlinx.serialization.builtins.FloatArraySerializer
import kotlinx.serialization.builtins.IntArraySerializer
import kotlinx.serialization.builtins.LongArraySerializer
import kotlinx.serialization.builtins.NothingSerializer
import kotlinx.serialization.builtins.ShortArraySerializer
import kotlinx.serialization.builtins.UByteArraySerializer
import kotlinx.serialization.builtins.UIntArraySerializer
import kotlinx.serialization.builtins.ULongArraySerializer
import kotlinx.serialization.builtins.UShortArraySerializer
import kotlinx.serialization.builtins.serializer

/**
 * Singleton holding the converter map and capitalize; the map is built once, when the object is
 * first accessed.
 */
object TypeConverters {

  /** Built-in converter for each supported type, keyed by its class. */
  val typeConverters: Any = mapOf(
    Pair(String::class, JsonSerializerRef),
    Pair(Char::class, Char.serializer()),
    Pair(CharArray::class, CharArraySerializer()),
    Pair(Double::class, Double.serializer()),
    Pair(DoubleArray::class, DoubleArraySerializer()),
    Pair(Float::class, Float.serializer()),
    Pair(FloatArray::class, FloatArraySerializer()),
    Pair(Long::class, Long.serializer()),
    Pair(LongArray::class, LongArraySerializer()),
    Pair(ULong::class, ULong.serializer()),
    Pair(ULongArray::class, ULongArraySerializer()),
    Pair(Int::class, Int.serializer()),
    Pair(IntArray::class, IntArraySerializer()),
    Pair(UInt::class, UInt.serializer()),
    Pair(UIntArray::class, UIntArraySerializer()),
    Pair(Short::class, Short.serializer()),
    Pair(ShortArray::class, ShortArraySerializer()),
    Pair(UShort::class, UShort.serializer()),
    Pair(UShortArray::class, UShortArraySerializer()),
    Pair(Byte::class, Byte.serializer()),
    Pair(ByteArray::class, ByteArraySerializer()),
    Pair(UByte::class, UByte.serializer()),
    Pair(UByteArray::class, UByteArraySerializer()),
    Pair(Boolean::class, Boolean.serializer()),
    Pair(BooleanArray::class, BooleanArraySerializer()),
    Pair(Unit::class, Unit.serializer()),
    Pair(Void::class, NothingSerializer()),
    Pair(Duration::class, Duration.serializer())
  )

  /**
   * Returns the input with at most its first character changed; empty input and a first character
   * that is not lower case come back unchanged.
   */
  fun capitalize(input: String): String {
    var i = input
    // The length check guards get(0) and substring(1), which would throw on an empty string.
    if (i.length > 0) {
      val sb = StringBuilder()
      val firstChar = i.get(0)
      val firstUpper = if (Character.isLowerCase(firstChar)) {
        val str = firstChar.toString()
        // Locale.ROOT keeps the mapping the same on every device, so, for example, 'i' never
        // becomes a dotted capital under a Turkish default locale.
        val upper = str.uppercase(Locale.ROOT)
        // Some lower-case chars upper-case to several chars: 'ß' gives "SS", which becomes "S"
        // plus "s", so "ßa" turns into "Ssa".
        if (upper.length > 1) {
          // Multi-char upper case: keep the first char and lower-case the rest, except for 'ŉ'
          if (firstChar != 'ŉ') upper[0].toString() + upper.substring(1).lowercase(Locale.ROOT)
          else upper
        } else { // Single-char upper case: use the title case
          // Title case differs from upper case for digraph letters: 'ǆ' upper-cases to 'Ǆ' but
          // title-cases to 'ǅ'; for plain letters both agree, so "hello" becomes "Hello".
          java.lang.Character.toTitleCase(firstChar).toString()
        }
      } else {
        // Not a lowercase char; leave as-is
        firstChar.toString()
      }
      // The rest of the string is appended untouched, so only the first character can change.
      sb.append(firstUpper).append(i.substring(1))
      return sb.toString()
    }

    return i
  }
}
