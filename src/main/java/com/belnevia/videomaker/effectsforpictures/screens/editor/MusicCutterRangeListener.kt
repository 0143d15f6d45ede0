/*
 * Restarts the cutter's preview loop on every change of the range seek bar.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import com.afollestad.materialdialogs.MaterialDialog
import com.jaygoo.widget.RangeSeekBar
import unnamed.RangeChangeListener

internal class MusicCutterRangeListener(
    private val dialog: MaterialDialog,
    private val factory: MusicCutterDialogFactory
) : RangeChangeListener() {

    override fun onRangeChanged(
        view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean
    ) {
        // Removing first keeps a single callback queued; without it each change would add another
        // self-reposting loop.
        factory.activity.playbackHandler.removeCallbacks(factory.activity.playbackCallback)
        factory.activity.playbackHandler.post(factory.activity.playbackCallback)
    }
}
