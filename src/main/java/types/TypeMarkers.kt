package types

// Pair under the name the built-in serializer table (app/convert/TypeConverters.kt) uses for its entries.
typealias ConverterEntry<A, B> = Pair<A, B>
