package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

class DismissDialogClickListener(private val dialog: MaterialDialog, provider: SelectTypeExportDialogProvider) : View.OnClickListener {

    /**
     * Closes the dialog only; the dismiss callback still re-enables the editor's exportButton.
     */
    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
