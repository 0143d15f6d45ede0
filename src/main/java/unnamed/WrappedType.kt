/*
 * A TypeElement that gives access to the TypeElement it wraps through unwrap.
 */
package unnamed

interface WrappedType : TypeElement {
    fun unwrap(): TypeElement
}
