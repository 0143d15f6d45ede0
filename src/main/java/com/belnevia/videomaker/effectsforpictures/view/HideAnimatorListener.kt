/*
 * Android calls onAnimationEnd after a cancel as well, so the spinner stops whether the animation
 * finishes or is cancelled.
 */
package com.belnevia.videomaker.effectsforpictures.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.victor.loading.rotate.RotateLoading

/**
 * Stops the spinner once its shrink animation has ended.
 */
class HideAnimatorListener(private val rotateLoading: RotateLoading) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        rotateLoading.stop()
    }
}
