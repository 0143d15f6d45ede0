/*
 * Handles the result of cropping one picture. It shows the loading view, gets the cropped file's
 * path from the activity and encodes that picture into the media's raw video path with FFmpeg. It
 * then reapplies the media's transition or effect, or selects the media. Both return paths hide
 * the loading view and save the session.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.content.Intent
import com.belnevia.videomaker.effectsforpictures.entities.MediaEntity
import com.belnevia.videomaker.effectsforpictures.utils.ffmpeg.FFmpegCommandGenerator
import unnamed.MediaUtils

class ActivityResultCropCoroutine(val activity: EditorActivity, private val data: Intent?, private val media: MediaEntity, private val indexOfMedia: Int) {
    suspend fun run() {
        activity.binding.loadingView.show()

        val newPath = activity.getNewPathAfterUseUCrop(data, media)

        // A null or empty path means there is no cropped file, so the editor falls back to its
        // default selection before any FFmpeg work.
        if (newPath == null || newPath.isEmpty()) {
            activity.selectMediaDefault()
            activity.binding.loadingView.hide()
            activity.saveSession()
            return
        }

        val cmd = FFmpegCommandGenerator.imageToVideo(newPath, media.rawVideoPath, FFmpegCommandGenerator.defaultOptions(), 0)
        val exitCode = MediaUtils.execute(cmd, ResultEnableAction(this), ResultDisableAction(this))

        // Exit code 0 means the encode succeeded. A transition is checked before an effect, so at
        // most one of them is applied.
        if (exitCode == 0) {
            val transition = media.transition
            if (transition != null) {
                activity.applyTransition(transition, media, indexOfMedia)
            } else {
                val effect = media.effect
                if (effect != null) {
                    activity.applyEffect(effect, media, indexOfMedia)
                } else {
                    activity.selectMediaAt(indexOfMedia)
                }
            }
        } else {
            activity.selectMediaDefault()
        }

        activity.binding.loadingView.hide()
        activity.saveSession()
    }
}
