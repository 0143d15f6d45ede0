package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.belnevia.videomaker.effectsforpictures.entities.MediaEntity
import com.belnevia.videomaker.effectsforpictures.utils.ffmpeg.FFmpegCommandGenerator
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.MediaUtils
import kotlin.math.round

class EditorActivity : AppCompatActivity() {

    /**
     * Returns the result of saveBitmap, or null when overlayBitmap yields null. A zero widthBitmap
     * or heightBitmap throws ArithmeticException.
     */
    suspend fun getNewPathAfterEdit(heightBitmap: Int, widthBitmap: Int, pathEdit: String): String?
            = coroutineScope {
        val ffmpeg = FFmpegCommandGenerator
        var widthMovie: Int
        var heightMovie: Int
        // Fit the image into the movie frame
        if (ffmpeg.ratioMode == FFmpegCommandGenerator.RatioEditorMode.PORTRAIT) {
            widthMovie = ffmpeg.width
            // Portrait keeps the full frame width and does not clamp the height, so topDelta is
            // negative when the image is taller than the frame.
            heightMovie = heightBitmap * widthMovie / widthBitmap
        } else {
            // Worked example for a 1280x720 frame and a 1000x800 bitmap: 1280*800/1000 = 1024,
            // which is above 720. The height is clamped to 720 and the width becomes 1000*720/800
            // = 900, giving leftDelta 190 and topDelta 0.
            heightMovie = round((ffmpeg.width * heightBitmap / widthBitmap).toFloat()).toInt()
            if (heightMovie > ffmpeg.height) {
                heightMovie = ffmpeg.height
                widthMovie = round((widthBitmap * heightMovie / heightBitmap).toFloat()).toInt()
            } else {
                widthMovie = ffmpeg.width
            }
        }

        // Offsets that center the image on the blurred background
        val leftDelta = (ffmpeg.width - widthMovie) / 2
        val topDelta = (ffmpeg.height - heightMovie) / 2

        // Both decodes run in parallel. If one fails, coroutineScope cancels the other and
        // rethrows.
        val bitmapToBlurDef = async(Dispatchers.Default) {
            MediaUtils.loadBitmap(pathEdit, this@EditorActivity)?.let {
                MediaUtils.blurBitmap(it, this@EditorActivity)
            }
        }
        val originalBitmapDef = async(Dispatchers.Default) {
            MediaUtils.loadBitmap(pathEdit, this@EditorActivity, widthMovie, heightMovie)
        }

        val bitmapToBlur = bitmapToBlurDef.await()
        val originalBitmap = originalBitmapDef.await()

        withContext(Dispatchers.Default) {
            MediaUtils.overlayBitmap(originalBitmap, bitmapToBlur, leftDelta, topDelta)?.let {
                // This overwrites the file both bitmaps were read from, so it must run only after
                // both awaits.
                MediaUtils.saveBitmap(it, pathEdit)
            }
        }
    }

    suspend fun getNewPathAfterUseUCrop(intent: Intent, media: MediaEntity): String?
            = coroutineScope {
        val croppedWidth = UCrop.getOutputImageWidth(intent)
        val croppedHeight = UCrop.getOutputImageHeight(intent)
        val ffmpeg = FFmpegCommandGenerator
        var widthMovie: Int
        var heightMovie: Int
        // Fit the cropped image into the movie frame
        if (ffmpeg.ratioMode == FFmpegCommandGenerator.RatioEditorMode.PORTRAIT) {
            widthMovie = ffmpeg.width
            heightMovie = croppedHeight * widthMovie / croppedWidth
        } else {
            heightMovie = round((ffmpeg.width * croppedHeight / croppedWidth).toFloat()).toInt()
            if (heightMovie > ffmpeg.height) {
                heightMovie = ffmpeg.height
                widthMovie = round((croppedWidth * heightMovie / croppedHeight).toFloat()).toInt()
            } else {
                widthMovie = ffmpeg.width
            }
        }

        // Offsets that center the image on the blurred background
        val leftDelta = (ffmpeg.width - widthMovie) / 2
        val topDelta = (ffmpeg.height - heightMovie) / 2

        val bitmapToBlurDef = async(Dispatchers.Default) {
            MediaUtils.loadBitmap(media.imageCroppedPath, this@EditorActivity)?.let {
                MediaUtils.blurBitmap(it, this@EditorActivity)
            }
        }
        val originalBitmapDef = async(Dispatchers.Default) {
            MediaUtils.loadBitmap(media.imageCroppedPath, this@EditorActivity, widthMovie, heightMovie)
        }
        val bitmapToBlur = bitmapToBlurDef.await()
        val originalBitmap = originalBitmapDef.await()
        // Marks the scaled image opaque before it is drawn over the blurred copy.
        originalBitmap?.setHasAlpha(false)

        withContext(Dispatchers.Default) {
            MediaUtils.overlayBitmap(originalBitmap, bitmapToBlur, leftDelta, topDelta)?.let {
                MediaUtils.saveBitmap(it, media.imageCroppedPath)
            }
        }
    }
}
