/*
 * Cleans up after the music cutter dialog closes by releasing and clearing the background player,
 * then telling the activity to stop playback.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import com.afollestad.materialdialogs.MaterialDialog
import unnamed.MediaPlayerUtils

internal class MusicCutterDismissAction(
    private val factory: MusicCutterDialogFactory
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        try {
            factory.activity.backgroundPlayer?.let { MediaPlayerUtils.releasePlayer(it) }
            factory.activity.backgroundPlayer = null
        } finally {
            // Being in finally, the seek loop is cancelled and the activity notified even if
            // releasePlayer throws.
            factory.activity.playbackHandler.removeCallbacks(factory.activity.playbackCallback)
            factory.activity.onDialogDismissed()
            factory.activity.releaseMusicPlayer()
        }
    }
}
