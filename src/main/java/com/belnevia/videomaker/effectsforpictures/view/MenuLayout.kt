/*
 * Bottom menu of four tappable items with a dot indicator that springs sideways to sit under the
 * chosen item. Each click sets selectedIndex, then calls animateIndicator to aim the shared
 * SpringAnimation at xFinalPosition, then notifies onClickMenuItemListener. While the spring
 * moves, an update listener swaps the four button icons to show the selection. When it stops, the
 * end listener resets the dot width and re-enables clicks 250 ms later, so taps during a move are
 * dropped. Attaching to a window clicks the edit item, which selects index 1 and reports it to the
 * listener.
 */
package com.belnevia.videomaker.effectsforpictures.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import com.belnevia.videomaker.effectsforpictures.R
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

class MenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnClickMenuItemListener {
        fun onEditSelected(v: View)
        fun onFrameSelected(v: View)
        fun onFilterSelected(v: View)
        fun onMusicSelected(v: View)
    }

    /**
     * Inflated on first access, which happens in the first init block where it is added as a
     * child; the view lookups below search this same instance.
     */
    private val menuLayoutLazy: FrameLayout by lazy {
        LayoutInflater.from(context).inflate(R.layout.menu_layout, null) as FrameLayout
    }

    private val dotIndicatorLayoutLazy: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.menu_dot_layout, null)
    }

    private val dotsSizeLazy: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen._45dp)
    }

    private val dotsSpacingLazy: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen._15dp)
    }

    private val horizontalMarginLazy: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen._25dp)
    }


    /**
     * One-based position of the chosen item, 1 to 4, matched by the icon choices and the click
     * handlers; it starts on the edit item.
     */
    private var selectedIndex = 1
    /**
     * Cleared by animateIndicator and set again 250 ms after the spring ends, so the click
     * handlers ignore taps while the indicator is moving.
     */
    private var itemClickEnabled = true
    var onClickMenuItemListener: OnClickMenuItemListener? = null

    /**
     * Computed from the current selectedIndex on every read. With a margin of 25, size 45 and
     * spacing 15 pixels, index 1 gives 25 + 60 × 1 = 85 and index 4 gives 265.
     */
    private val xFinalPosition: Float
        get() {
            return (horizontalMarginLazy + (dotsSizeLazy + dotsSpacingLazy) * selectedIndex).toFloat()
        }

    init {
        addView(menuLayoutLazy)
        addView(dotIndicatorLayoutLazy, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }


    private val layoutEdit = menuLayoutLazy.findViewById<FrameLayout>(R.id.layout_edit)!!
    private val layoutFrame = menuLayoutLazy.findViewById<FrameLayout>(R.id.layout_frame)!!
    private val layoutFilter = menuLayoutLazy.findViewById<FrameLayout>(R.id.layout_filter)!!
    private val layoutMusic = menuLayoutLazy.findViewById<FrameLayout>(R.id.layout_music)!!
    private val buttonEdit = menuLayoutLazy.findViewById<ImageButton>(R.id.button_edit)!!
    private val buttonFrame = menuLayoutLazy.findViewById<ImageButton>(R.id.button_frame)!!
    private val buttonFilter = menuLayoutLazy.findViewById<ImageButton>(R.id.button_filter)!!
    private val buttonMusic = menuLayoutLazy.findViewById<ImageButton>(R.id.button_music)!!
    private val indicatorImage = dotIndicatorLayoutLazy.findViewById<ImageView>(R.id.image_dot)!!

    private val indicatorSpring: SpringAnimation

    init {
        indicatorSpring = SpringAnimation(dotIndicatorLayoutLazy, DynamicAnimation.TRANSLATION_X).also {
            // Icons change only while the spring's value is past the target. A leftward move
            // starts past it and updates at once; a rightward move updates only if the underdamped
            // spring overshoots.
            val updateListener = DynamicAnimation.OnAnimationUpdateListener { animation, value, velocity ->
                if (value > xFinalPosition) {
                    buttonEdit.setImageResource(
                        if (selectedIndex == 1) R.drawable.ic_edit_activated else R.drawable.ic_edit_deactivated
                    )
                    buttonFrame.setImageResource(
                        if (selectedIndex == 2) R.drawable.ic_frame_activated else R.drawable.ic_frame_deactivated
                    )
                    buttonFilter.setImageResource(
                        if (selectedIndex == 3) R.drawable.ic_filter_activated else R.drawable.ic_filter_deactivated
                    )
                    buttonMusic.setImageResource(
                        if (selectedIndex == 4) R.drawable.ic_music_activated else R.drawable.ic_music_deactivated
                    )
                }
            }
            // update listeners may only be registered while the animation is not running
            it.addUpdateListener(updateListener)
            // Runs on both finish and cancel.
            val endListener = DynamicAnimation.OnAnimationEndListener { animation, canceled, value, velocity ->
                setWidthIndicator(dotsSizeLazy)
                this@MenuLayout.postDelayed({
                    itemClickEnabled = true
                }, 250)
            }
            // addEndListener ignores a listener that is already registered.
            it.addEndListener(endListener)
        }
        // damping ratio 0.75, natural frequency from a stiffness of 1500
        indicatorSpring.spring = SpringForce(0f).apply {
            dampingRatio = 0.75f
            stiffness = 1500f
        }

        // Each handler records its index before animating, since animateIndicator reads it through
        // xFinalPosition, and passes the tapped layout to the listener.
        layoutEdit.setOnClickListener {
            if (itemClickEnabled) {
                selectedIndex = 1
                animateIndicator()
                onClickMenuItemListener?.onEditSelected(it)
            }
        }

        layoutFrame.setOnClickListener {
            if (itemClickEnabled) {
                selectedIndex = 2
                animateIndicator()
                onClickMenuItemListener?.onFrameSelected(it)
            }
        }

        layoutFilter.setOnClickListener {
            if (itemClickEnabled) {
                selectedIndex = 3
                animateIndicator()
                onClickMenuItemListener?.onFilterSelected(it)
            }
        }

        layoutMusic.setOnClickListener {
            if (itemClickEnabled) {
                selectedIndex = 4
                animateIndicator()
                onClickMenuItemListener?.onMusicSelected(it)
            }
        }

        if (isInEditMode)
            animateIndicator()
    }

    /**
     * Every attach resets the selection to index 1 and calls onEditSelected on any listener
     * already set, unless clicks are disabled at that moment.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        layoutEdit.performClick()
    }

    private fun setWidthIndicator(width: Number) {
        indicatorImage.layoutParams.width = width.toInt()
        indicatorImage.requestLayout()
    }

    /**
     * Blocks clicks, retargets the spring to xFinalPosition, and starts it if it is not running.
     * Must be called on the main thread.
     */
    fun animateIndicator() {
        itemClickEnabled = false
        // The target is updated even when the spring is already running; start() then does
        // nothing more and the running spring heads for the new target.
        if (indicatorSpring.spring.finalPosition != xFinalPosition)
            indicatorSpring.spring.finalPosition = xFinalPosition
        // start the spring towards its final position
        indicatorSpring.start()
    }

}
