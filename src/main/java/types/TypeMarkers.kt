package types

// The unsigned types under the names the built-in serializer table (app/convert/TypeConverters.kt) uses.
typealias ObjectTypeMarker = ULong
typealias ObjectArrayTypeMarker = ULongArray
typealias ByteTypeMarker = UInt
typealias ByteArrayTypeMarker = UIntArray
typealias ShortTypeMarker = UShort
typealias ShortArrayTypeMarker = UShortArray
typealias LongTypeMarker = UByte
typealias LongArrayTypeMarker = UByteArray

// Pair and Unit under the names the same table uses for its entries and the Unit key.
typealias ConverterEntry<A, B> = Pair<A, B>
typealias VoidResult = Unit
