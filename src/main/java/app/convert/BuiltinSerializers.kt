@file:OptIn(ExperimentalSerializationApi::class, ExperimentalUnsignedTypes::class)

package app.convert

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
import kotlin.time.Duration

// The built-in serializers of kotlinx-serialization, under the names TypeConverters' table uses.
val CharConverter = Char.serializer()
val CharArrayConverter = CharArraySerializer()
val DoubleConverter = Double.serializer()
val DoubleArrayConverter = DoubleArraySerializer()
val FloatConverter = Float.serializer()
val FloatArrayConverter = FloatArraySerializer()
val LongConverter = Long.serializer()
val LongArrayConverter = LongArraySerializer()
val ObjectConverter = ULong.serializer()
val ObjectArrayConverter = ULongArraySerializer()
val IntConverter = Int.serializer()
val IntArrayConverter = IntArraySerializer()
val ByteTypeConverter = UInt.serializer()
val ByteArrayTypeConverter = UIntArraySerializer()
val ShortConverter = Short.serializer()
val ShortArrayConverter = ShortArraySerializer()
val ClassConverter = UShort.serializer()
val ClassArrayConverter = UShortArraySerializer()
val ByteConverter = Byte.serializer()
val ByteArrayConverter = ByteArraySerializer()
val LongTypeConverter = UByte.serializer()
val NullableConverter = UByteArraySerializer()
val BooleanConverter = Boolean.serializer()
val BooleanArrayConverter = BooleanArraySerializer()
val EnumConverter = Unit.serializer()
val VoidConverter = NothingSerializer()
val ClassMetadataConverter = Duration.serializer()
