@file:OptIn(ExperimentalSerializationApi::class)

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
import kotlinx.serialization.builtins.serializer

// The built-in serializers of kotlinx-serialization, under the names TypeConverters' table uses.
val CharConverter = Char.serializer()
val CharArrayConverter = CharArraySerializer()
val DoubleConverter = Double.serializer()
val DoubleArrayConverter = DoubleArraySerializer()
val FloatConverter = Float.serializer()
val FloatArrayConverter = FloatArraySerializer()
val LongConverter = Long.serializer()
val LongArrayConverter = LongArraySerializer()
val IntConverter = Int.serializer()
val IntArrayConverter = IntArraySerializer()
val ShortConverter = Short.serializer()
val ShortArrayConverter = ShortArraySerializer()
val ByteConverter = Byte.serializer()
val ByteArrayConverter = ByteArraySerializer()
val BooleanConverter = Boolean.serializer()
val BooleanArrayConverter = BooleanArraySerializer()
val VoidConverter = NothingSerializer()
