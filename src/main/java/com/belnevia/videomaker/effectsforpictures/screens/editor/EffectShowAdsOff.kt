/*
 * Callback that sets the activity's showAdsFlag to false when invoked.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

class EffectShowAdsOff(val activity: EditorActivity) : () -> Unit {

    override fun invoke() {
        activity.showAdsFlag = false
    }
}
