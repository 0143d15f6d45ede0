/*
 * Full-size overlay that blocks touches and shows a RotateLoading spinner, which grows in on
 * show() and shrinks out on hide(), each over 300 ms. The container's visibility is the state both
 * methods check, so a repeat call while already shown or hidden does nothing; hide() sets GONE
 * only through a delayed runnable, which onDetachedFromWindow cancels.
 */
package com.belnevia.videomaker.effectsforpictures.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.belnevia.videomaker.effectsforpictures.R
import com.victor.loading.rotate.RotateLoading

class LoadingViewLayout : FrameLayout {
    /**
     * Inflated with no parent, so it has no layout params until addView gives it defaults; the
     * constructor then sets both sizes to MATCH_PARENT.
     */
    @SuppressLint("InflateParams")
    private val container: FrameLayout = LayoutInflater.from(context).inflate(
            R.layout.framelayout_loading_view, null) as FrameLayout
    private val rotateLoading: RotateLoading
    private val handler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable { container.visibility = View.GONE }

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    /**
     * The other two constructors end here; property initialisers such as container run after super
     * and before this body, so container can use context.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(container)
        val params = container.layoutParams
        if (params != null) {
            params.width = LayoutParams.MATCH_PARENT
        }
        if (params != null) {
            params.height = LayoutParams.MATCH_PARENT
        }
        container.layoutParams = params
        // The !! throws NullPointerException if the layout has no view with this id.
        rotateLoading = container.findViewById<RotateLoading>(R.id.loading_view)!!
        // Being clickable and focusable, the visible overlay takes touches so views beneath it do
        // not receive them.
        container.isClickable = true
        container.isFocusable = true
        container.visibility = View.GONE
    }

    fun hide() {
        if (container.visibility == View.VISIBLE) {
            val oaX: ObjectAnimator = ObjectAnimator.ofFloat(rotateLoading, "scaleX", 1f, 0f)
            val oaY: ObjectAnimator = ObjectAnimator.ofFloat(rotateLoading, "scaleY", 1f, 0f)
            oaX.duration = 300
            oaX.interpolator = LinearInterpolator()
            oaY.duration = 300
            oaY.interpolator = LinearInterpolator()
            val set: AnimatorSet = AnimatorSet()
            with(set) {
                playTogether(oaX, oaY)
                addListener(HideAnimatorListener(rotateLoading))
                start()
            }
            rotateLoading.invalidate()
            // Matches the 300 ms animation so the container turns GONE only after the spinner has
            // shrunk; until then visibility stays VISIBLE.
            handler.postDelayed(hideRunnable, 300)
        }
    }

    fun show() {
        if (container.visibility != View.VISIBLE) {
            container.setVisibility(View.VISIBLE)
            // Draws the overlay above the other children of this layout.
            container.bringToFront()
            val oaX: ObjectAnimator = ObjectAnimator.ofFloat(rotateLoading, "scaleX", 0f, 1f)
            val oaY: ObjectAnimator = ObjectAnimator.ofFloat(rotateLoading, "scaleY", 0f, 1f)
            oaX.duration = 300
            oaX.interpolator = LinearInterpolator()
            oaY.duration = 300
            oaY.interpolator = LinearInterpolator()
            val set: AnimatorSet = AnimatorSet()
            with(set) {
                playTogether(oaX, oaY)
                start()
            }
            rotateLoading.start()
            rotateLoading.invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending hide so the runnable does not touch the container after the view leaves
        // the window.
        handler.removeCallbacks(hideRunnable)
    }
}
