/*
 * Chains recorder to scope to services to reach a mutable map of stored results by name.
 */
package unnamed

/**
 * Records events within a scope; ResultDispatcher stores results through it.
 */
class EventRecorder(@JvmField val scope: RecorderScope)

class RecorderScope(@JvmField val services: RecorderServices)

/**
 * Keeps the stored results by name; a name may hold null.
 */
class RecorderServices {
    private val results = HashMap<String, StoredResult?>()

    /**
     * Returns the live map, so writes through it change what later callers read.
     */
    fun resultStore(): MutableMap<String, StoredResult?> = results
}

/**
 * A result that was stored with its type and the time it was recorded.
 */
class StoredResult(@JvmField val type: String?, @JvmField val data: String, @JvmField val timestamp: Long)
