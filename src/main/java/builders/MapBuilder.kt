package builders

/** Read-only map of the given pairs, in order (kotlin's mapOf). */
object MapBuilder {
    @JvmStatic
    fun <K, V> build(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)
}
