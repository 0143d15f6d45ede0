/*
 * Callback that ActivityResultCropCoroutine passes to MediaUtils.execute. It sets the activity's
 * showAdsFlag to true.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

class ResultEnableAction(private val owner: ActivityResultCropCoroutine) : () -> Unit {
    override fun invoke() {
        owner.activity.showAdsFlag = true
    }
}
