package com.belnevia.videomaker.effectsforpictures.screens.editor

import unnamed.ValueProvider

/**
 * Invoking sets showAdsFlag to false. This class never sets it.
 */
class TransitionShowAdsOff(val activity: EditorActivity) : ValueProvider {

    override fun invoke() {
        activity.showAdsFlag = false
    }
}
