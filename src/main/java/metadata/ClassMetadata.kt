package metadata

/** kotlin.time.Duration under the name the built-in serializer table (app/convert/TypeConverters.kt) uses. */
typealias ClassMetadata = kotlin.time.Duration
