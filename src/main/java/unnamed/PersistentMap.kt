package unnamed

import kotlin.jvm.internal.markers.KMappedMarker

/**
 * Single-key read alongside the Map interface; KMappedMarker tags it as a map type.
 */
interface PersistentMap<K, V> : Map<K, V>, KMappedMarker {
    fun lookup(key: K): V
}
