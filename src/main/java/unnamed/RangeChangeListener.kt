/*
 * Gives empty bodies to the touch start and stop callbacks, so a subclass needs only
 * onRangeChanged.
 */
package unnamed

import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar

/**
 * A range-bar listener that only needs onRangeChanged; the start and end of a drag are ignored.
 */
abstract class RangeChangeListener : OnRangeChangedListener {

    override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
    }

    override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
    }
}
