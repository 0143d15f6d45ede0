/*
 * Builds ffmpeg argument strings; running them is left to the caller. Every size comes from the
 * shared ratio mode, read at call time, so setRatioMode must come before any command of a movie.
 * All clips of one movie must be built under the same mode for them to join. Photo clips come from
 * imageToVideo, createConcatCommand joins them, and createOverlayCommand lays frames or filters on
 * top. Transition and effect clips fill FFmpegCommandC templates, whose format specifiers take
 * image, next image, effect asset, scale and output, or video, effect file, scale and output, in
 * that order.
 */
package com.belnevia.videomaker.effectsforpictures.utils.ffmpeg

import com.belnevia.videomaker.effectsforpictures.entities.TransitionEntity
import java.util.Locale

/**
 * Builds the ffmpeg command lines of the editor and the export. The movie frame follows ratioMode.
 * Transition and effect templates come from FFmpegCommandC; the other commands are written here.
 */
object FFmpegCommandGenerator {

    /**
     * NONE gets the portrait frame.
     */
    enum class RatioEditorMode {
        PORTRAIT, LANDSCAPE, SQUARE, NONE
    }

    /** Encoding options of a clip made from a photo. */
    data class Options(
        val durationSeconds: Int = 3,
        val frameRate: Int = 30,
        val preset: String = "ultrafast"
    )

    /**
     * This is an object, so the mode is process-wide: a change affects every later command.
     */
    private var mode = RatioEditorMode.PORTRAIT

    val ratioMode: RatioEditorMode
        get() = mode

    fun setRatioMode(ratioMode: RatioEditorMode) {
        mode = ratioMode
    }

    /** Width of the movie frame: 720 x 1280 portrait (and NONE), 1280 x 720 landscape, 720 x 720 square. */
    val width: Int
        get() = when (mode) {
            RatioEditorMode.LANDSCAPE -> 1280
            else -> 720
        }

    val height: Int
        get() = when (mode) {
            RatioEditorMode.PORTRAIT, RatioEditorMode.NONE -> 1280
            else -> 720
        }

    /** ffmpeg scale of the movie frame, "width:height". */
    fun getDefaultScale(): String = "$width:$height"

    /** The frame at one and a half times the default size, for HD exports. */
    fun getHdScale(): String = "${width * 3 / 2}:${height * 3 / 2}"

    /** Overlays laid over a theme video are scaled to the movie frame. */
    fun getThemeScale(): String = getDefaultScale()

    fun defaultOptions(): Options = Options()

    /**
     * A clip of the movie frame's size from one photo: the photo fitted inside the frame and
     * centred, shown for the options' duration plus extraSeconds.
     */
    fun imageToVideo(image: String, video: String, options: Options, extraSeconds: Int): String {
        // decrease shrinks the photo to fit inside the frame without changing its shape, pad
        // centres it, and setsar=1 gives square pixels. Example: a 1000 x 1000 photo in the 720 x
        // 1280 frame scales to 720 x 720, with 280 rows of padding above and below.
        val scale = "scale=$width:$height:force_original_aspect_ratio=decrease," +
            "pad=$width:$height:(ow-iw)/2:(oh-ih)/2,setsar=1"
        // -loop 1 repeats the still image and -t cuts it; with the defaults and extraSeconds 1,
        // the clip lasts 4 seconds at 30 fps. Every clip gets the same codec, pixel format and
        // size, which the stream copy of the concat command relies on.
        return "-loop 1 -i \"$image\" -t ${options.durationSeconds + extraSeconds} -vf $scale" +
            " -r ${options.frameRate} -c:v libx264 -pix_fmt yuv420p -preset ${options.preset} -y \"$video\""
    }

    /** Joins the clips named in listFile (lines "file 'path'") into output without re-encoding. */
    fun createConcatCommand(listFile: String, output: String): String =
        "-f concat -safe 0 -i \"$listFile\" -c copy -y \"$output\""

    /**
     * Lays the overlay image (a frame or a filter) over the whole video at the given opacity, both
     * scaled to the default or the HD frame.
     */
    fun createOverlayCommand(input: String, overlay: String, output: String, isHd: Boolean, opacity: Float): String {
        // The HD size uses integer arithmetic: portrait 720:1280 becomes 1080:1920, landscape
        // 1920:1080 and square 1080:1080.
        val scale = if (isHd) getHdScale() else getDefaultScale()
        // Locale.US keeps a decimal point; a comma locale would write 0,50 and break the filter.
        // Example: opacity 0.5 gives aa=0.50, which halves the overlay's alpha.
        val alpha = String.format(Locale.US, "%.2f", opacity)
        // The looped overlay never ends, so shortest=1 stops the output when the video ends. Both
        // inputs have the same size, so an overlay at 0:0 covers the whole picture.
        return "-i \"$input\" -loop 1 -i \"$overlay\" -filter_complex" +
            " [0:v]scale=$scale[base];[1:v]scale=$scale,format=rgba,colorchannelmixer=aa=$alpha[over];" +
            "[base][over]overlay=0:0:shortest=1" +
            " -r 30 -pix_fmt yuv420p -preset ultrafast -y \"$output\""
    }

    /** The transition templates of FFmpegCommandC in their declared order; a catalog id picks one. */
    private fun transitionTemplate(id: Int): String = when (id) {
        // Any id outside 1 to 36, such as 0, falls back to the fade template. The last photo
        // passes its own image as the next image, so a two-input template still gets both inputs.
        1 -> FFmpegCommandC.getZoomOutAndSlide0()
        2 -> FFmpegCommandC.getZoomOutAndSlide1()
        3 -> FFmpegCommandC.getZoomOutAndSlide2()
        4 -> FFmpegCommandC.getZoomOutAndSlide3()
        5 -> FFmpegCommandC.getSlideHorizontal0()
        6 -> FFmpegCommandC.getSlideHorizontal1()
        7 -> FFmpegCommandC.getSlideFromTopAndRoomOutTransition()
        8 -> FFmpegCommandC.getSlideFromTopAndRoomOut()
        9 -> FFmpegCommandC.getShaking()
        10 -> FFmpegCommandC.getSecondRotateOne0()
        11 -> FFmpegCommandC.getSecondRotateOne1()
        12 -> FFmpegCommandC.getSlideHorizontalFromLeft()
        13 -> FFmpegCommandC.getSlideHorizontalFromRight()
        14 -> FFmpegCommandC.getRotateOneTransitionFromLeft()
        15 -> FFmpegCommandC.getRotateOneTransitionFromRight()
        16 -> FFmpegCommandC.getNextImageSoFast0()
        17 -> FFmpegCommandC.getNextImageSoFast1()
        18 -> FFmpegCommandC.getNextImageSoFast2()
        19 -> FFmpegCommandC.getFastZoomOutFromRight()
        20 -> FFmpegCommandC.getFastZoomInOut()
        21 -> FFmpegCommandC.getFastZoomOut0()
        22 -> FFmpegCommandC.getFastZoomOut1()
        23 -> FFmpegCommandC.getRotateOne0()
        24 -> FFmpegCommandC.getRotateOne1()
        25 -> FFmpegCommandC.getRandomWithFrame0()
        26 -> FFmpegCommandC.getRandomWithFrame1()
        27 -> FFmpegCommandC.getRandomWithFrame2()
        28 -> FFmpegCommandC.getRandomWithFrame3()
        29 -> FFmpegCommandC.getCmdOverlayTopToBottom()
        30 -> FFmpegCommandC.getCmdOverlayBottomToTop()
        31 -> FFmpegCommandC.getCmdOverlayCenterToRightWithRotate()
        32 -> FFmpegCommandC.getCmdSlideEffectBottomTopIn()
        33 -> FFmpegCommandC.getCmdSlideEffectBottomTop()
        34 -> FFmpegCommandC.getCmdZoomInAndOutFast()
        35 -> FFmpegCommandC.getCmdZoomInAndOutSlow()
        36 -> FFmpegCommandC.getCmdZoomOutAndFadeIn()
        else -> FFmpegCommandC.getCmdFadeInOut()
    }

    /**
     * The clip of a photo with its transition to the next photo (null for the last photo); the
     * transition's own picture is its effect asset.
     */
    fun createTransitionCommand(transition: TransitionEntity, image: String, nextImage: String?,
                                output: String): String =
        String.format(Locale.US, transitionTemplate(transition.id), image, nextImage ?: image,
            transition.effect, getDefaultScale(), output)

    /** The clip of a photo with an animated effect (EffectEntity.path as a file) laid over it. */
    fun createEffectCommand(video: String, effectFile: String, output: String): String =
        String.format(Locale.US, FFmpegCommandC.getCmdAddEffectToImage(), video, effectFile,
            getDefaultScale(), output)
}
