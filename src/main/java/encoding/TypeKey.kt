package encoding

/** The encoder of kotlinx-serialization, under the merged utilities' name. */
typealias TypeKey = kotlinx.serialization.encoding.Encoder
