/*
 * Closes the dialog it was given when built, not the shownDialog passed to invoke.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import com.afollestad.materialdialogs.MaterialDialog

class ChangeNoteNegativeListener(private val dialog: MaterialDialog) : (MaterialDialog) -> Unit {

    override fun invoke(shownDialog: MaterialDialog) {
        dialog.dismiss()
    }

}
