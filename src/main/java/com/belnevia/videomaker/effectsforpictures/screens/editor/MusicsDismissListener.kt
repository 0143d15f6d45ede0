/*
 * Closes the music list dialog on click, with no other effect.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import unnamed.MusicsDialogBinding

internal class MusicsDismissListener(
    private val dialog: MaterialDialog,
    factory: MusicsDialogCreator,
    binding: MusicsDialogBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
