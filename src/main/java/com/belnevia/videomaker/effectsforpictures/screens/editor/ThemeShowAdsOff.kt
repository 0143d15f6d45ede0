package com.belnevia.videomaker.effectsforpictures.screens.editor

import unnamed.ValueProvider

/**
 * Invoking sets showAdsFlag to false. This class never sets it.
 */
class ThemeShowAdsOff(val activity: EditorActivity) : ValueProvider {

    override fun invoke() {
        activity.showAdsFlag = false
    }
}
