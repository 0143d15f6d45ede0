/*
 * Each plus keeps the old stack as rest and adds one to size: EMPTY.plus(a).plus(b) has first b,
 * size 2, and a rest holding a.
 */
package unnamed

/**
 * Persistent stack: plus returns a new stack on top of this one, which stays unchanged. EMPTY has
 * size 0 and no first element or rest.
 */
class ConsStack<out E> private constructor(val first: E?, val rest: ConsStack<E>?, val size: Int) {
    fun plus(element: @UnsafeVariance E): ConsStack<E> = ConsStack(element, this, size + 1)

    companion object {
        @JvmField
        val EMPTY: ConsStack<Nothing> = ConsStack(null, null, 0)
    }
}
