package unnamed

import kotlin.reflect.KClass

/**
 * The KClass of jClass that KClassCache keeps: kotlin-reflect's own KClassImpl is internal, so
 * this one hands every call on to kotlin-reflect's KClass of the same class.
 */
class KClassImpl<T : Any>(val jClass: Class<T>) : KClass<T> by jClass.kotlin
