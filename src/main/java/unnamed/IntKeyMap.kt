/*
 * Wraps a read-only map. plus builds a new map, so a repeated key replaces its value only in the
 * copy.
 */
package unnamed

/**
 * Persistent map from Int keys: plus returns a new map and leaves this one unchanged.
 */
class IntKeyMap<V> private constructor(val root: Map<Int, V>) {
    fun plus(key: Int, value: V): IntKeyMap<V> = IntKeyMap(root + (key to value))

    companion object {
        fun <V> empty(): IntKeyMap<V> = IntKeyMap(emptyMap())
    }
}
