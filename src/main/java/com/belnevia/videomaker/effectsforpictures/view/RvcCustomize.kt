/*
 * Drops its adapter whenever it is detached from a window, so after reattaching it shows nothing
 * until an adapter is set again.
 */
package com.belnevia.videomaker.effectsforpictures.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class RvcCustomize @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): RecyclerView(context, attrs, defStyleAttr) {
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adapter=null
    }
}
