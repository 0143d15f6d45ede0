/*
 * Confirms the song picked in the music list by turning the adapter's selected index into the
 * activity's selectedMusic. If a song was picked, it closes the dialog, updates the music title,
 * passes the song to the magic adapter and scrolls the media recycler to the music entry. With
 * nothing picked, it shows the please-select message instead.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import unnamed.MediaUtils
import unnamed.MusicsDialogBinding

internal class MusicsSelectListener(
    private val dialog: MaterialDialog,
    private val factory: MusicsDialogCreator,
    binding: MusicsDialogBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        factory.activity.getMusicsAdapter().let { musicsAdapter ->
            val selectedIndex = musicsAdapter.selectedIndex
            // A selectedIndex of -1 means no row is picked and maps to null.
            factory.activity.selectedMusic = (if (selectedIndex == -1) null else musicsAdapter.items[selectedIndex])
        }
        if (factory.activity.selectedMusic != null) {
            dialog.dismiss()
            factory.activity.musicTitle.set(
                factory.activity.selectedMusic?.name ?: factory.activity.getPleaseSelectOneSong()
            )
            factory.activity.getMagicAdapter()
                .updateMusic(factory.activity.selectedMusic, false)
            factory.activity.binding
                .mediaRecycler.scrollToPosition(factory.activity.getMagicAdapter().musicIndex)
            if (!factory.activity.musicsDialog.value.isShowing)
                factory.activity.musicsDialog.value.show()
        } else MediaUtils.showMessage(factory.activity, factory.activity.getPleaseSelectOneSong())
    }
}
