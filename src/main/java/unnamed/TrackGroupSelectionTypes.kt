/*
 * Plain holders of formats and their bitrates, with an order for sorting them.
 */
package unnamed

/**
 * A group of formats of one track, by index.
 */
class FormatGroup(@JvmField vararg val formats: FormatInfo)

/**
 * One format of a track and its bitrate in bits per second.
 */
class FormatInfo(@JvmField val bitrate: Int)

/**
 * Compares second to first to reverse the order: 800000 sorts before 400000.
 */
object FormatOrder {
    /**
     * Highest bitrate first.
     */
    @JvmField
    val COMPARATOR: Comparator<FormatInfo> = Comparator { first, second -> second.bitrate.compareTo(first.bitrate) }
}
