package unnamed

/**
 * A type that a WrappedType wraps and unwraps to.
 */
interface TypeElement
