/*
 * Callback that sets the activity's showAdsFlag to true when invoked.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

class TransitionShowAdsOn(val activity: EditorActivity) : () -> Unit {

    override fun invoke() {
        activity.showAdsFlag = true
    }
}
