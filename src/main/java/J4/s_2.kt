package J4

/**
 * Forwards to kotlin.collections.EmptyList (kotlin-stdlib, internal) under the minified name the code reads: v is
 * emptyList().
 */
object s_2 {
    @JvmField
    val v: List<Nothing> = emptyList()
}
