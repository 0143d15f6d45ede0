/*
 * Plain view whose height follows its width by a type from the aspectType attribute or setType.
 * Type 1 makes the height 16/9 of the width, type 2 makes a square, and type 3 makes it 9/16; any
 * other value keeps the parent's height spec. For example, a width of 900 gives 1600 for type 1
 * and 506 for type 3.
 */
package com.belnevia.videomaker.effectsforpictures.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.belnevia.videomaker.effectsforpictures.R

class StableAspectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): View(context, attrs, defStyleAttr) {

    private var aspectType = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.StableAspectView, 0, 0).apply {
            try {
                aspectType = getInteger(R.styleable.StableAspectView_aspectType, 0)
            } finally {
                recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var mHeightMeasureSpec = heightMeasureSpec

        when (aspectType) {
            1 -> mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 16 / 9, MeasureSpec.EXACTLY)
            // Copies the width spec whole, so the height takes the width's mode as well as its
            // size.
            2 -> mHeightMeasureSpec = widthMeasureSpec
            3 -> mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 9 / 16, MeasureSpec.EXACTLY)
        }

        super.onMeasure(widthMeasureSpec, mHeightMeasureSpec)
    }

    /**
     * Changes the ratio at runtime; requestLayout makes the next measure use it.
     */
    fun setType(type: Int) {
        aspectType = type
        requestLayout()
    }
}
