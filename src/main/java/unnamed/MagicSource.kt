/*
 * Id, optional thumbnail and placeholder flag shared by every catalog entry type.
 */
package unnamed

/**
 * An entry of the editor's catalogs (theme, transition, effect, frame, filter, music). An entry
 * that is a placeholder stands for "none".
 */
interface MagicSource {
    val id: Int
    val thumb: String?
    val isPlaceholder: Boolean
}
