/*
 * Makes getTypeName abstract, so each implementation must supply its own name.
 */
package unnamed

import java.lang.reflect.Type

/**
 * A reflection type that names itself: the standard library's own such interface is private.
 */
interface NamedType : Type {
    override fun getTypeName(): String
}
