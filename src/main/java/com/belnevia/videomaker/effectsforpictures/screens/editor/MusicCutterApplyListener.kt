/*
 * Applies the music cut by copying the left and right thumb values of the cutter's range seek bar
 * into the activity's music start and end times, then closes the dialog.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

internal class MusicCutterApplyListener(
    private val dialog: MaterialDialog,
    private val factory: MusicCutterDialogFactory
) : View.OnClickListener {

    override fun onClick(v: View) {
        factory.activity.musicCutterBinding.rangeSeekBar.rangeSeekBarState.let { rangeSeekBarState ->
            factory.activity.musicStartTime = rangeSeekBarState[0].value
            factory.activity.musicEndTime = rangeSeekBarState[1].value
        }
        dialog.dismiss()
    }
}
