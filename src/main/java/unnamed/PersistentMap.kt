package unnamed

/**
 * Single-key read alongside the Map interface; MapMarker tags it as a map type.
 */
interface PersistentMap<K, V> : Map<K, V>, MapMarker {
    fun lookup(key: K): V
}
