/*
 * Callback that ActivityResultCropCoroutine passes to MediaUtils.execute. It sets the activity's
 * showAdsFlag to false.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

class ResultDisableAction(private val owner: ActivityResultCropCoroutine) : () -> Unit {
    override fun invoke() {
        owner.activity.showAdsFlag = false
    }
}
