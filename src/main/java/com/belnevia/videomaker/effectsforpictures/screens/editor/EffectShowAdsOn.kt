package com.belnevia.videomaker.effectsforpictures.screens.editor

import unnamed.ValueProvider

/**
 * Invoking sets showAdsFlag to true. This class never clears it.
 */
class EffectShowAdsOn(val activity: EditorActivity) : ValueProvider {

    override fun invoke() {
        activity.showAdsFlag = true
    }
}
