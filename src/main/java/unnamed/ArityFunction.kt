package unnamed

interface ArityFunction<out R> : BaseFunction<R> {
    /**
     * Number of parameters this function takes.
     */
    val arity: Int
}
