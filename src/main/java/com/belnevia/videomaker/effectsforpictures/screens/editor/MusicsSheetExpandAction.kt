package com.belnevia.videomaker.effectsforpictures.screens.editor

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.MusicsDialogBinding

/**
 * On show, returns the music list to the top and fully expands the bottom sheet.
 */
internal class MusicsSheetExpandAction(
    private val dialog: MaterialDialog,
    private val factory: MusicsDialogFactory,
    private val binding: MusicsDialogBinding
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        binding.musicsRecycler.scrollToPosition(0)
        val behavior = this.dialog.G
        // Fails on show if the dialog was not built as a bottom sheet.
        if (behavior !is BottomSheet) {
            throw IllegalStateException("This dialog is not a bottom sheet dialog.")
        }
        behavior.a?.c(BottomSheetBehavior.STATE_EXPANDED)
        EditorActivity.onMusicsDialogShown(factory.activity)
    }

}
