package unnamed

import android.content.DialogInterface

import com.afollestad.materialdialogs.MaterialDialog

class DialogShowListener(val dialog: MaterialDialog) : DialogInterface.OnShowListener {
    /**
     * Runs every callback registered in dialog.A, passing the dialog.
     */
    override fun onShow(dialogInterface: DialogInterface) {
        DialogCallbacks.invokeAll(DialogCallbacks.showListeners(dialog), dialog)
    }

}
