/*
 * Wraps Toast.makeText.
 */
package unnamed

import android.content.Context
import android.widget.Toast

/**
 * Short messages for the user. A platform toast has no room for an icon, so withIcon does not
 * change what is shown.
 */
object ToastUtils {

    /**
     * Returns the toast unshown, so callers must call show. duration takes Toast.LENGTH_SHORT or
     * LENGTH_LONG.
     */
    fun success(context: Context, message: CharSequence, duration: Int, withIcon: Boolean): Toast =
        Toast.makeText(context, message, duration)
}
