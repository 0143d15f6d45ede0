/*
 * Callback that ActivityResultEditCoroutine passes to MediaUtils.execute. It sets the activity's
 * showAdsFlag to true.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

class EditResultEnableAction(private val owner: ActivityResultEditCoroutine) : () -> Unit {
    override fun invoke() {
        owner.activity.showAdsFlag = true
    }
}
