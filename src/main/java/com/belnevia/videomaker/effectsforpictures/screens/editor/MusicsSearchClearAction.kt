/*
 * Resets the music list dialog by deselecting the highlighted row, clearing the adapter selection,
 * emptying and unfocusing the search box and notifying the activity.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import com.afollestad.materialdialogs.MaterialDialog
import unnamed.MusicsAdapter
import unnamed.MusicsDialogBinding

internal class MusicsSearchClearAction(
    private val factory: MusicsDialogCreator,
    private val binding: MusicsDialogBinding
) : (MaterialDialog) -> Unit {

    /**
     * A view holder is found only if the selected row is on screen, so the as? cast skips the
     * visual deselect otherwise, while selectPosition(-1) still clears the state.
     */
    override fun invoke(dialog: MaterialDialog) {
        (binding.musicsRecycler.findViewHolderForAdapterPosition(
            factory.activity.getMusicsAdapter().selectedIndex
        ) as? MusicsAdapter.ViewHolder)?.deselect()
        factory.activity.getMusicsAdapter().selectPosition(-1)
        binding.searchInput.let { input ->
            input.text.clear()
            input.clearFocus()
        }
        factory.activity.onDialogDismissed()
    }
}
