/*
 * Closes the music cutter dialog and leaves the activity's start and end times as they were.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

internal class MusicCutterCancelListener(
    private val dialog: MaterialDialog,
    factory: MusicCutterDialogFactory
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
