package unnamed

import android.content.DialogInterface

import com.afollestad.materialdialogs.MaterialDialog

class DialogShowListener(val dialog: MaterialDialog) : DialogInterface.OnShowListener {
    /**
     * Runs every callback that MaterialDialog.onShow registered on the dialog (its showListeners),
     * passing the dialog.
     */
    override fun onShow(dialogInterface: DialogInterface) {
        DialogCallbacks.invokeAll(DialogCallbacks.showListeners(dialog), dialog)
    }

}
