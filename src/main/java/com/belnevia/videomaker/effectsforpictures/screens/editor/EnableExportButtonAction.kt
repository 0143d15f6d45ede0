package com.belnevia.videomaker.effectsforpictures.screens.editor

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Runs on every dismiss, whichever button closed the dialog, and re-enables exportButton on the
 * editor binding.
 */
class EnableExportButtonAction(private val provider: SelectTypeExportDialogProvider) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        provider.activity.binding.exportButton.isEnabled = true
    }

}
