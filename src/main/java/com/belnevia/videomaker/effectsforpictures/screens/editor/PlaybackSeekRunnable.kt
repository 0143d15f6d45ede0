/*
 * Loops the cut part of the background song. Each run seeks to the left thumb of the cutter range
 * and reposts itself after the length of the selected span.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.media.MediaPlayer
import android.os.Build

internal class PlaybackSeekRunnable(activity: EditorActivity) : Runnable {

    private val activity: EditorActivity = activity

    override fun run() {
        activity.musicCutterBinding.rangeSeekBar.rangeSeekBarState
            .let { rangeSeekBarState ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    activity.backgroundPlayer?.seekTo(
                        rangeSeekBarState[0].value.toLong(),
                        MediaPlayer.SEEK_CLOSEST
                    )
                else
                    activity.backgroundPlayer?.seekTo(rangeSeekBarState[0].value.toInt())
                // The delay is right minus left; for example, thumbs at 2000 and 7000 rerun after
                // 5000 ms and jump back to 2000.
                activity.playbackHandler.postDelayed(
                    this,
                    (rangeSeekBarState[1].value - rangeSeekBarState[0].value).toLong()
                )
            }
    }
}
