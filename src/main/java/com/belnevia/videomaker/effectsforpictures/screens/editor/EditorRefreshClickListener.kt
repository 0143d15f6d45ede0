/*
 * Returns the editor to its menu state: it deselects the transition and effect buttons, clears the
 * selected-image adapter into placeholder mode, swaps which views are visible, then restarts
 * playback.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.EditorBinding

class EditorRefreshClickListener(private val binding: EditorBinding, private val activity: EditorActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        binding.transitionButton.isSelected = false
        binding.effectButton.isSelected = false
        activity.getSelectedImageAdapter().clear()
        activity.getSelectedImageAdapter().setUsePlaceholder(true)
        activity.hideVisible(binding.itemsCloseButton)
        activity.showHidden(binding.menuLayout)
        activity.hideVisible(binding.itemsRecyclerView)
        activity.showHidden(binding.menuButton)
        // Playback restarts 300 ms later in the activity's lifecycleScope, so it is cancelled if
        // the activity is destroyed first.
        activity.lifecycleScope.launch {
            delay(300)
            activity.startPlaybackFor()
        }
    }

}
