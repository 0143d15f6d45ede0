/*
 * Each instance is bound to one button through its fixed action, and all three paths act on the
 * shared EditorActivity. Actions 1 and 2 reload the activity's single adapter with a different
 * item set, then hide the menu, frame and music controls and show the item list and its close
 * button. They finish by releasing the music player and selecting media 0.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.view.View
import unnamed.EditorBinding

/**
 * Click handler for three buttons, chosen by action: 0 starts export, while 1 and 2 open the item
 * list filled from transitionItems or effectItems. Any other action throws only when clicked.
 */
class EditorClickHandler(val action: Int, val binding: EditorBinding, val activity: EditorActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> with(activity) {
                isExporting = true
                // A disabled button no longer receives clicks, so repeated taps cannot start
                // another export until some other code enables it again.
                binding.exportButton.isEnabled = false
                // The isShowing check keeps a second tap from calling show on a dialog that is
                // already visible.
                if (!selectTypeExportDialog.value.isShowing) selectTypeExportDialog.value.show()
            }
            1 -> {
                v.isSelected = true
                activity.getMagicAdapter().apply {
                    // The adapter is shared by both item sets, so it is cleared first. Otherwise
                    // transitions and effects would be mixed in one list, and notifyDataSetChanged
                    // redraws the replaced content.
                    items.clear()
                    items.addAll(transitionItems.value)
                    notifyDataSetChanged()
                }
                activity.hideVisible(binding.menuButton)
                activity.showHidden(binding.itemsRecyclerView)
                activity.hideVisible(binding.menuLayout)
                activity.showHidden(binding.itemsCloseButton)
                activity.hideVisible(binding.frameControls)
                activity.hideVisible(binding.musicControls)
                // The list opens at the position the adapter keeps for transitions rather than at
                // the top.
                binding.itemsRecyclerView.scrollToPosition(activity.getMagicAdapter().transitionIndex)
                activity.releaseMusicPlayer()
                activity.selectMediaDefault(0, replace = true)
            }
            // Same steps as action 1, but with effectItems and the adapter's effectIndex.
            2 -> {
                v.isSelected = true
                activity.getMagicAdapter().apply {
                    items.clear()
                    items.addAll(effectItems.value)
                    notifyDataSetChanged()
                }

                activity.hideVisible(binding.menuButton)
                activity.showHidden(binding.itemsRecyclerView)
                activity.hideVisible(binding.menuLayout)
                activity.showHidden(binding.itemsCloseButton)
                activity.hideVisible(binding.frameControls)
                activity.hideVisible(binding.musicControls)
                binding.itemsRecyclerView.scrollToPosition(activity.getMagicAdapter().effectIndex)
                activity.releaseMusicPlayer()
                activity.selectMediaDefault(0, true)
            }
            else -> throw NullPointerException()
        }
    }
}
