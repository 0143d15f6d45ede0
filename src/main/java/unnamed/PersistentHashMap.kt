/*
 * intMap keys buckets by hash code, so keys that collide share one bucket and are told apart by
 * equals.
 */
package unnamed

import java.util.AbstractMap

/**
 * Persistent hash map: the entries live in buckets (ConsStack) under their key's hash code in
 * intMap. plus returns a new map and leaves this one unchanged.
 */
class PersistentHashMap<K, V> private constructor(val intMap: IntKeyMap<ConsStack<Map.Entry<K, V>>>) {
    /**
     * Puts value under key, in place of the value the key held.
     */
    fun plus(key: K, value: V): PersistentHashMap<K, V> {
        // Rebuilds the key's bucket: entries with other keys are copied, the old entry for key is
        // dropped, and the new one is added, so a key is held once. Example: a bucket holding a=1
        // and b=2, after plus(a, 3), holds b=2 and a=3.
        val hash = key.hashCode()
        var bucket: ConsStack<Map.Entry<K, V>> = ConsStack.EMPTY
        var old = intMap.root[hash]
        // A null or empty bucket means no entry shares this hash.
        while (old != null && old.size > 0) {
            val entry = old.first!!
            if (entry.key != key) {
                bucket = bucket.plus(entry)
            }
            old = old.rest
        }
        bucket = bucket.plus(AbstractMap.SimpleImmutableEntry(key, value))
        return PersistentHashMap(intMap.plus(hash, bucket))
    }

    companion object {
        @JvmField
        val EMPTY: PersistentHashMap<Any?, Any?> = PersistentHashMap(IntKeyMap.empty())
    }
}
