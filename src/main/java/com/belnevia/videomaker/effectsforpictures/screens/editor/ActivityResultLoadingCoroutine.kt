/*
 * Pauses the video, and within one call shows then hides the loading view while loadingState goes
 * from true back to false.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import kotlinx.coroutines.CoroutineScope

class ActivityResultLoadingCoroutine(private val owner: ActivityResultSessionCoroutine) {
    fun run(scope: CoroutineScope) {
        owner.activity.binding.loadingView.show()
        owner.activity.pauseVideo()
        owner.activity.loadingState.setValue(true)

        owner.activity.binding.loadingView.hide()
        owner.activity.loadingState.setValue(false)
    }
}
