package keys

/** The composite decoder of kotlinx-serialization, under the merged utilities' name. */
typealias SerializerKey = kotlinx.serialization.encoding.CompositeDecoder
