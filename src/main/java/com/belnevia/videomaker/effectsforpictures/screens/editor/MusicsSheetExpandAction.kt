/*
 * Runs when the music list dialog is shown: it scrolls the list to the top, forces the bottom
 * sheet fully open, then tells the activity the dialog is showing.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.MusicsDialogBinding

internal class MusicsSheetExpandAction(
    private val dialog: MaterialDialog,
    private val factory: MusicsDialogCreator,
    private val binding: MusicsDialogBinding
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        binding.musicsRecycler.scrollToPosition(0)
        // this.dialog is the dialog given to the constructor, not the one passed to invoke.
        val behavior = this.dialog.dialogBehavior
        // Only a BottomSheet behavior puts a BottomSheetBehavior on the view's parent, so any
        // other dialog style fails with IllegalStateException.
        if (behavior !is BottomSheet) {
            throw IllegalStateException("This dialog is not a bottom sheet dialog.")
        }
        BottomSheetBehavior.from(this.dialog.view.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        factory.activity.onMusicsDialogShown()
    }

}
