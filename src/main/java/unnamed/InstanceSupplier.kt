/*
 * Declares a supplier of instances and the DefaultInstance type it may supply.
 */
package unnamed

/**
 * Supplies an instance on each call to get.
 */
interface InstanceSupplier {
    fun get(): Any
}

/**
 * What DefaultInstanceSupplier supplies.
 */
class DefaultInstance
