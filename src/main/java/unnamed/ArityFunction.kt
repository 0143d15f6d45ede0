/*
 * A function type that reports its parameter count as arity.
 */
package unnamed

interface ArityFunction<out R> : Function<R> {
    val arity: Int
}
