package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import unnamed.MusicsDialogBinding
import unnamed.TextTrimmer

internal class MusicsSelectListener(
    private val dialog: MaterialDialog,
    private val factory: MusicsDialogFactory,
    binding: MusicsDialogBinding
) : View.OnClickListener {

    /**
     * Confirms the highlighted track. An index of -1 clears selectedMusic and shows a prompt
     * instead of closing.
     */
    override fun onClick(v: View) {
        EditorActivity.getMusicsAdapter(factory.activity).let { musicsAdapter ->
            val si = musicsAdapter.selectedIndex
            // Indexes items, the filtered list, which matches the adapter's current positions.
            factory.activity.selectedMusic = (if (si == -1) null else musicsAdapter.items[si])
        }
        if (factory.activity.selectedMusic != null) {
            dialog.dismiss()
            factory.activity.musicTitle.set(
                factory.activity.selectedMusic?.name ?: EditorActivity.getPleaseSelectOneSong(factory.activity)
            )
            // Updates the music entry in the menu list, then scrolls the media list to it.
            EditorActivity.getMagicAdapter(factory.activity)
                .updateMusic(factory.activity.selectedMusic, false)
            EditorActivity.getBinding(factory.activity)
                .mediaRecycler.scrollToPosition(EditorActivity.getMagicAdapter(factory.activity).musicIndex)
            if (!EditorActivity.getMusicsDialog(factory.activity).isShowing)
                EditorActivity.getMusicsDialog(factory.activity).show()
        } else TextTrimmer.showMessage(factory.activity, EditorActivity.getPleaseSelectOneSong(factory.activity))
    }
}
