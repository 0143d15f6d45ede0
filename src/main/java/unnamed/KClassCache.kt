/*
 * Keeps one KClassImpl per Java class in a persistent map keyed by class name, holding each one
 * through weak references. A name maps to either one WeakReference or an array of them. Lookups
 * compare jClass to pick the entry for the exact Class object.
 */
package unnamed

import java.lang.ref.WeakReference

object KClassCache {
    @JvmField
    var cache: PersistentHashMap<String, Any> = PersistentHashMap.EMPTY as PersistentHashMap<String, Any>

    @JvmStatic
    fun <T : Any> getOrCreateKClass(jClass: Class<T>): KClassImpl<T> {
        val key = jClass.name
        // walk the hash bucket of the class name to find its cached entry
        var bucket = cache.intMap.root.get(key.hashCode())
        if (bucket == null) {
            bucket = ConsStack.EMPTY
        }
        var value: Any? = null
        while (bucket != null && bucket.size > 0) {
            val entry = bucket.first as Map.Entry<*, *>
            if (entry.key == key) {
                value = entry.value
                break
            }
            bucket = bucket.rest
        }
        // If the referent has been collected or belongs to another Class, the code falls through
        // to the end. There a new single reference replaces the entry.
        if (value is WeakReference<*>) {
            val kClass = value.get() as KClassImpl<T>?
            if (kClass != null && kClass.jClass == jClass) {
                return kClass
            }
        } else if (value != null) {
            val kClasses = value as Array<WeakReference<*>>
            for (kClass in kClasses) {
                val fromCache = kClass.get() as KClassImpl<T>?
                if (fromCache != null && fromCache.jClass == jClass) {
                    return fromCache
                }
            }
            // When no live match is found, the array is copied with one extra slot for the new
            // instance, so 2 references become 3. Cleared references are kept.
            val newKClasses = arrayOfNulls<WeakReference<*>>(kClasses.size + 1)
            System.arraycopy(kClasses, 0, newKClasses, 0, kClasses.size)
            val newKClass = KClassImpl(jClass)
            newKClasses[kClasses.size] = WeakReference(newKClass)

            // The cache is reassigned to a new persistent map instead of being changed in place,
            // so code still holding the old map sees no change.
            cache = cache.plus(key, newKClasses)
            return newKClass
        }

        val newKClass = KClassImpl(jClass)
        cache = cache.plus(key, WeakReference(newKClass))
        return newKClass
    }
}
