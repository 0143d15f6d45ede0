/*
 * Sizes itself so that one side follows the other at the aspect ratio held in the shared
 * FFmpegCommandGenerator.ratioMode. The aspectMode attribute picks the direction. Mode 1 derives
 * the width from the given height and mode 2 derives the height from the given width. Any other
 * value, including the default 0, passes both specs through unchanged. The ratio is read on each
 * measure, so a change to ratioMode shows only after a new layout pass.
 */
package com.belnevia.videomaker.effectsforpictures.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.belnevia.videomaker.effectsforpictures.R
import com.belnevia.videomaker.effectsforpictures.utils.ffmpeg.FFmpegCommandGenerator

class StableAspectLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): RelativeLayout(context, attrs, defStyleAttr) {

    private var aspectMode: Int? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.StableAspectLayout, 0, 0).apply {
            try {
                aspectMode = getInteger(R.styleable.StableAspectLayout_aspectMode, 0)
            } finally {
                recycle()
            }
        }


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var mWidthMeasureSpec = widthMeasureSpec
        var mHeightMeasureSpec = heightMeasureSpec
        if (aspectMode == 1) {
            // For example, a height of 1600 gives a width of 1600 for square, 900 for portrait and
            // 2844 for landscape; integer division drops the fraction.
            val height = MeasureSpec.getSize(heightMeasureSpec)
            when(FFmpegCommandGenerator.ratioMode) {
                FFmpegCommandGenerator.RatioEditorMode.SQUARE -> {
                    mWidthMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                }
                FFmpegCommandGenerator.RatioEditorMode.PORTRAIT -> {
                    mWidthMeasureSpec = MeasureSpec.makeMeasureSpec(height * 9 / 16, MeasureSpec.EXACTLY)
                }
                FFmpegCommandGenerator.RatioEditorMode.LANDSCAPE -> {
                    mWidthMeasureSpec = MeasureSpec.makeMeasureSpec(height * 16 / 9, MeasureSpec.EXACTLY)
                }
                else -> {
                    mWidthMeasureSpec = MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.EXACTLY)
                }
            }
        }
        else if (aspectMode == 2) {
            // For example, a width of 900 gives a height of 900 for square, 1600 for portrait and
            // 506 for landscape.
            val width = MeasureSpec.getSize(widthMeasureSpec)
            when(FFmpegCommandGenerator.ratioMode) {
                FFmpegCommandGenerator.RatioEditorMode.SQUARE -> {
                    mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                }
                FFmpegCommandGenerator.RatioEditorMode.PORTRAIT -> {
                    mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(width * 16 / 9, MeasureSpec.EXACTLY)
                }
                FFmpegCommandGenerator.RatioEditorMode.LANDSCAPE -> {
                    mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY)
                }
                else -> {
                    mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY)
                }
            }
        }
        // Only the derived side is forced to EXACTLY; the other side keeps the parent's spec and
        // mode.
        super.onMeasure(mWidthMeasureSpec, mHeightMeasureSpec)
    }
}
