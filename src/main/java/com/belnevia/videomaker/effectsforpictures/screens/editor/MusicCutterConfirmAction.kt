/*
 * Runs when the music cutter dialog is shown. It replaces the activity's background player with a
 * fresh looping player for the chosen song and resets the cutter's seek bar to span the whole
 * song. With no music selected, only the final stopMusicPlayback call happens.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.media.MediaPlayer
import android.net.Uri
import com.afollestad.materialdialogs.MaterialDialog
import java.io.File

internal class MusicCutterConfirmAction(
    private val factory: MusicCutterDialogFactory
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        if (factory.activity.selectedMusic != null) {
            // The previous player is stopped and released before a new one is created, so its
            // resources are freed first.
            factory.activity.backgroundPlayer?.stop()
            factory.activity.backgroundPlayer?.release()
            factory.activity.backgroundPlayer = null
            // A player is built only for non-local music; for local songs backgroundPlayer stays
            // null here.
            if (factory.activity.selectedMusic?.isLocal != true) {
                val uri = Uri.fromFile(File(factory.activity.selectedMusic?.path))
                val player = MediaPlayer.create(factory.activity, uri)
                // MediaPlayer.create returns null when the file cannot be opened, and the path is
                // then blanked.
                if (player == null)
                    factory.activity.selectedMusic?.path = ""
                else {
                    factory.activity.backgroundPlayer = player
                    factory.activity.backgroundPlayer?.isLooping = true
                    factory.activity.backgroundPlayer?.setVolume(1f, 1f)
                    factory.activity.backgroundPlayer?.setOnPreparedListener(StartOnPreparedListener)
                    // MediaPlayer.create has prepared the player already, so it is started here.
                    player.start()
                }
            }
            // A missing duration, or one under 1000, becomes 1001, so the span is always wider
            // than the seek bar's 1000 minimum interval; for example, a 600 ms song yields a 0 to
            // 1001 range.
            factory.activity.musicDuration = factory.activity.selectedMusic?.duration?.toFloat() ?: 1001f
            if (factory.activity.musicDuration < 1000) factory.activity.musicDuration = 1001f
            factory.activity.musicCutterBinding.apply {
                titleText.text = factory.activity.selectedMusic?.name
                rangeSeekBar.setMinInterval(1000f)
                // Range and progress both start at 0 to musicDuration, so the cut initially covers
                // the whole song.
                rangeSeekBar.setRange(0f, factory.activity.musicDuration, rangeSeekBar.minInterval)
                rangeSeekBar.setProgress(0f, factory.activity.musicDuration)
            }
        }
        factory.activity.stopMusicPlayback()
    }
}
