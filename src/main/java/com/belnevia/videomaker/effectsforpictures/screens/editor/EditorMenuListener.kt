/*
 * Switches the editor between its frame, edit, filter and music modes when a menu item is picked.
 * Each mode first posts a toast, then refills the shared magic adapter's items from one of its
 * prepared lists and shows or hides the editor's panels through the activity's showHidden and
 * hideVisible helpers. It then scrolls the media recycler to the index the adapter keeps for that
 * mode. Edit mode leaves the adapter list alone; it hides the media recycler and marks the
 * selected-image adapter as editing.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.view.View
import com.belnevia.videomaker.effectsforpictures.R
import com.belnevia.videomaker.effectsforpictures.view.MenuLayout
import unnamed.EditorBinding

/**
 * Every handler acts only through the binding and activity it is built with.
 */
internal class EditorMenuListener internal constructor(
    binding: EditorBinding,
    activity: EditorActivity
) : MenuLayout.OnClickMenuItemListener {

    private val binding: EditorBinding = binding
    private val activity: EditorActivity = activity

    override fun onFrameSelected(v: View) {
        activity.postToastMessage(R.string.frame)
        // The items list is cleared and refilled in place, so the adapter keeps the same list
        // object. notifyDataSetChanged is needed because the whole contents change at once.
        activity.getMagicAdapter().let { menuAdapter ->
            menuAdapter.items.clear()
            menuAdapter.items.addAll(menuAdapter.frameItems)
            menuAdapter.notifyDataSetChanged()
        }
        activity.hideVisible(binding.frameView)
        activity.showHidden(binding.mediaRecycler)
        activity.showHidden(binding.editControls)
        activity.hideVisible(binding.filterControls)
        activity.hideVisible(binding.musicControls)
        activity.showHidden(binding.frameControls)
        // Lands on the adapter's frameIndex rather than wherever the previous mode left the
        // recycler.
        binding.mediaRecycler.scrollToPosition(activity.getMagicAdapter().frameIndex)
        // Rebinds every selected-image row after the panel switch.
        activity.getSelectedImageAdapter().notifyDataSetChanged()
    }

    override fun onEditSelected(v: View) {
        activity.postToastMessage(R.string.edit)
        // INVISIBLE rather than GONE keeps the recycler's space in the layout, so the views around
        // it do not shift.
        if (binding.mediaRecycler.visibility == View.VISIBLE) {
            binding.mediaRecycler.visibility = View.INVISIBLE
        }
        activity.showHidden(binding.frameView)
        activity.showHidden(binding.editControls)
        activity.hideVisible(binding.filterControls)
        activity.hideVisible(binding.musicControls)
        activity.hideVisible(binding.frameControls)
        // Only this handler sets isEditing; the other modes leave the flag as it is.
        activity.getSelectedImageAdapter().isEditing = true
    }

    override fun onFilterSelected(v: View) {
        activity.postToastMessage(R.string.filter)
        activity.getMagicAdapter().let { menuAdapter ->
            menuAdapter.items.clear()
            menuAdapter.items.addAll(menuAdapter.filterItems)
            menuAdapter.notifyDataSetChanged()
        }
        activity.hideVisible(binding.frameView)
        activity.showHidden(binding.mediaRecycler)
        activity.showHidden(binding.editControls)
        activity.hideVisible(binding.filterControls)
        activity.showHidden(binding.musicControls)
        activity.hideVisible(binding.frameControls)
        binding.mediaRecycler.scrollToPosition(activity.getMagicAdapter().filterIndex)
        activity.getSelectedImageAdapter().notifyDataSetChanged()
    }

    override fun onMusicSelected(v: View) {
        activity.postToastMessage(R.string.music)
        // With no song chosen the title shows the please-select text instead of null.
        activity.musicTitle.set(activity.selectedMusic?.name ?: activity.getPleaseSelectOneSong())
        activity.getMagicAdapter().let {menuAdapter ->
            menuAdapter.items.clear()
            menuAdapter.items.addAll(menuAdapter.musicItems)
            menuAdapter.notifyDataSetChanged()
        }
        activity.hideVisible(binding.editControls)
        activity.showHidden(binding.filterControls)
        binding.musicTitle.isSelected = true
        activity.hideVisible(binding.frameView)
        activity.showHidden(binding.mediaRecycler)
        activity.hideVisible(binding.musicControls)
        activity.hideVisible(binding.frameControls)
        binding.mediaRecycler.scrollToPosition(activity.getMagicAdapter().musicIndex)
        activity.getSelectedImageAdapter().notifyDataSetChanged()
    }
}
