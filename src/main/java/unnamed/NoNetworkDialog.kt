/*
 * Shows a one-button MaterialDialog built from string resources; pressing OK runs no code of this
 * class.
 */
package unnamed

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.belnevia.videomaker.effectsforpictures.R

/**
 * Tells the user that the export needs a connection (the ad before an HD export is loaded online).
 */
class NoNetworkDialog(private val context: Context) {

    /**
     * Returns the dialog already on screen, so a caller can keep it to dismiss it later.
     */
    fun show(): MaterialDialog = MaterialDialog(context).show {
        title(R.string.no_network)
        message(R.string.no_network_message)
        positiveButton(R.string.OK)
    }
}
