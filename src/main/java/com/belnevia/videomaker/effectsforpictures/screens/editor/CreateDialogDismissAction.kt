/*
 * Dialog callback that dismisses the dialog given at construction and ignores the `dialog`
 * argument.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import com.afollestad.materialdialogs.MaterialDialog

class CreateDialogDismissAction(private val thisDialog: MaterialDialog) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        thisDialog.dismiss();
    }

}
