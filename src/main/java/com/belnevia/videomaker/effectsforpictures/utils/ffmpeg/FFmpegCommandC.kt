/*
 * Exposes a fixed set of strings produced by the native library video-editor-native rather than
 * built in Kotlin; each getter is a JNI call with no arguments. The library loads once, when the
 * object is first touched, so the first call to any getter pays that cost and any failure to load
 * surfaces there.
 */
package com.belnevia.videomaker.effectsforpictures.utils.ffmpeg

object FFmpegCommandC {
    init {
        // If the library cannot be found this throws UnsatisfiedLinkError during object
        // initialisation, and later uses of the object fail too, since the class never finished
        // initialising.
        System.loadLibrary("video-editor-native")
    }

    /**
     * Kotlin treats each returned value as a non-null String whose text comes only from native
     * code.
     */
    @JvmStatic external fun getQueryFaceInOut(): String
    /**
     * Numbered variants are separate native functions, not one function taking an index, so
     * choosing among them is up to the caller.
     */
    @JvmStatic external fun getZoomOutAndSlide0(): String
    @JvmStatic external fun getZoomOutAndSlide1(): String
    @JvmStatic external fun getZoomOutAndSlide2(): String
    @JvmStatic external fun getZoomOutAndSlide3(): String
    @JvmStatic external fun getSlideHorizontal0(): String
    @JvmStatic external fun getSlideHorizontal1(): String
    @JvmStatic external fun getSlideFromTopAndRoomOutTransition(): String
    @JvmStatic external fun getSlideFromTopAndRoomOut(): String
    @JvmStatic external fun getShaking(): String
    @JvmStatic external fun getSecondRotateOne0(): String
    @JvmStatic external fun getSecondRotateOne1(): String
    @JvmStatic external fun getSlideHorizontalFromLeft(): String
    @JvmStatic external fun getSlideHorizontalFromRight(): String
    @JvmStatic external fun getRotateOneTransitionFromLeft(): String
    @JvmStatic external fun getRotateOneTransitionFromRight(): String
    @JvmStatic external fun getNextImageSoFast0(): String
    @JvmStatic external fun getNextImageSoFast1(): String
    @JvmStatic external fun getNextImageSoFast2(): String
    @JvmStatic external fun getFastZoomOutFromRight(): String
    @JvmStatic external fun getFastZoomInOut(): String
    @JvmStatic external fun getFastZoomOut0(): String
    @JvmStatic external fun getFastZoomOut1(): String
    @JvmStatic external fun getRotateOne0(): String
    @JvmStatic external fun getRotateOne1(): String
    @JvmStatic external fun getRandomWithFrame0(): String
    @JvmStatic external fun getRandomWithFrame1(): String
    @JvmStatic external fun getRandomWithFrame2(): String
    @JvmStatic external fun getRandomWithFrame3(): String
    /**
     * Each native symbol is resolved on the first call of its method, so a getter absent from the
     * library fails with UnsatisfiedLinkError only when that getter is called, not at load time.
     */
    @JvmStatic external fun getCmdOverlayTopToBottom(): String
    @JvmStatic external fun getCmdOverlayBottomToTop(): String
    @JvmStatic external fun getCmdOverlayCenterToRightWithRotate(): String
    @JvmStatic external fun getCmdSlideEffectBottomTopIn(): String
    @JvmStatic external fun getCmdSlideEffectBottomTop(): String
    @JvmStatic external fun getCmdPipesScript(): String
    @JvmStatic external fun getCmdCheckerBoardScript(): String
    @JvmStatic external fun getCmdExpandCircularScript(): String
    @JvmStatic external fun getCmdZoomInWithPathFromBottomLeft(): String
    @JvmStatic external fun getCmdZoomInWithPathFromTopLeft(): String
    @JvmStatic external fun getCmdZoomInWithPathFromCenter(): String
    @JvmStatic external fun getCmdZoomInWithPathFromBottomRight(): String
    @JvmStatic external fun getCmdZoomInWithPathFromTopRight(): String
    @JvmStatic external fun getCmdZoomInWithPathFromCenterAndRotate(): String
    @JvmStatic external fun getCmdShakingScript(): String
    @JvmStatic external fun getCmdBoxInVerticalScript(): String
    @JvmStatic external fun getCmdBarHorizontalScript(): String
    @JvmStatic external fun getCmdSlideImageBottomToTop(): String
    @JvmStatic external fun getCmdSlideImageTopToBottom(): String
    @JvmStatic external fun getCmdSlideImageLeftToRight(): String
    @JvmStatic external fun getCmdSlideImageRightToLeft(): String
    @JvmStatic external fun getCmdShowEffectFromCenter(): String
    @JvmStatic external fun getCmdRainbowLeftToRight(): String
    @JvmStatic external fun getCmdZoomInAndOutFast(): String
    @JvmStatic external fun getCmdZoomInAndOutSlow(): String
    @JvmStatic external fun getCmdZoomOutAndFadeIn(): String
    @JvmStatic external fun getCmdFadeInOut(): String
    @JvmStatic external fun getCmdFadeInOutLongTime(): String
    @JvmStatic external fun getCmdAddEffectToImage(): String
    @JvmStatic external fun getCmdDropAndDragScreen(): String
    @JvmStatic external fun getCmdAddFrameAndFilter(): String
    @JvmStatic external fun getCmdAddFilterOrFrame(): String
    @JvmStatic external fun getCmdConcatVideo(): String
    /**
     * Like every getter above, these take no input, so nothing that varies per video reaches
     * native code through this object.
     */
    @JvmStatic external fun getGenerateCreateVideoWithCollapseCircularScript(): String
    @JvmStatic external fun getGenerateCreateVideoSlidingBarsScript(): String
    @JvmStatic external fun getGenerateCreateVideoWithExpandScript(): String

}
