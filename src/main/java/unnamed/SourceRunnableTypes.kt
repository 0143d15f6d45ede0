/*
 * Marker types plus a global holder of the current mode.
 */
package unnamed

/**
 * The owner that a SourceRunnable runs for.
 */
interface Source

/**
 * The one kind of Source that SourceRunnable runs for.
 */
open class ConcreteSource : Source

/**
 * A mode that SourceRegistry holds.
 */
interface SourceMode

/**
 * Holds the current SourceMode, or null when none is set.
 */
object SourceRegistry {
    /**
     * A plain mutable static without locking; any code may set or clear it.
     */
    @JvmField
    var current: SourceMode? = null
}
