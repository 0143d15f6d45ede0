/*
 * Handles the result of editing one picture. It resolves the edited file's path, which the
 * activity may replace using the returned width and height, and encodes that picture into the
 * media's raw video path with FFmpeg. It then reapplies a transition or an effect, or selects the
 * media. Each return path hides the loading view and saves the session.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.content.Intent
import com.belnevia.videomaker.effectsforpictures.entities.MediaEntity
import com.belnevia.videomaker.effectsforpictures.utils.ffmpeg.FFmpegCommandGenerator
import java.io.File
import unnamed.MediaUtils

class ActivityResultEditCoroutine(val activity: EditorActivity, private val media: MediaEntity, private val data: Intent?, private val indexOfMedia: Int) {

    suspend fun run() {
        activity.showLoading()

        var newPath = media.getEditedPicturePath(activity.getFolderPath());

        // `data` must be non-null here, or `!!` throws. A missing size extra reads as 0.
        val imageWidth = data!!.getIntExtra("IMAGE_WIDTH",0);
        val imageHeight = data.getIntExtra("IMAGE_HEIGHT",0);
        // If getNewPathAfterEdit returns null, the path from getEditedPicturePath is kept.
        activity.getNewPathAfterEdit(imageHeight, imageWidth, newPath)?.let {
            newPath = it
        }

        // the result of this check is not used
        File(newPath).exists()

        val cmd = FFmpegCommandGenerator.imageToVideo(newPath, media.rawVideoPath, FFmpegCommandGenerator.defaultOptions(), 0)
        val exitCode = MediaUtils.execute(cmd, EditResultEnableAction(this), EditResultDisableAction(this))

        // Once the edited picture is encoded, a non-placeholder transition is applied to it and
        // returns. A placeholder goes on to the effect.
        if (exitCode == 0 && media.transition != null && !media.transition!!.isPlaceholder) {
            val transition = media.transition!!
            transition.indexMedia = indexOfMedia
            transition.positionMagic = -1
            activity.applyTransition(transition, media, indexOfMedia)
            activity.hideLoading()
            activity.saveSession()
            return
        }

        // This is reached on failure, or when the transition is missing or a placeholder. The
        // effect gets the same index and positionMagic of -1 that a transition gets.
        if (exitCode == 0) {
            val effect = media.effect
            if (effect != null) {
                effect.indexMedia = indexOfMedia
                effect.positionMagic = -1
                activity.applyEffect(effect, media, indexOfMedia)
            } else {
                activity.selectMediaAt(indexOfMedia)
            }
        } else {
            activity.selectMediaDefault()
        }

        activity.hideLoading()
        activity.saveSession()
    }
}
