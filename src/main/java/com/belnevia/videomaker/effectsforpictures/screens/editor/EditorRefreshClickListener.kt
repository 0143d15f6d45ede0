package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.EditorBinding

/**
 * Clears the image selection and switches the editor views back for playback.
 */
class EditorRefreshClickListener(private val binding: EditorBinding, private val activity: EditorActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        com.belnevia.videomaker.effectsforpictures.R.isSelected = false
        binding.G.isSelected = false
        getSelectedImageAdapter(activity).clear()
        getSelectedImageAdapter(activity).setUsePlaceholder(true)
        activity.hideVisibleButton(binding.W)
        activity.showHiddenView(binding.E)
        activity.hideVisibleView(binding.M)
        activity.showHiddenButton(binding.X)
        // Playback restarts after 300 ms. The coroutine is tied to the activity lifecycle, so it
        // is cancelled if the activity is destroyed first.
        activity.lifecycleScope.launch {
            delay(300)
            startPlaybackFor(activity)
        }
    }

}
