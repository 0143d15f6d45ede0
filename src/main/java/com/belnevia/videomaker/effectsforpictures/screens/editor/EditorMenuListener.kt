package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.view.View
import com.belnevia.videomaker.effectsforpictures.R
import com.belnevia.videomaker.effectsforpictures.view.MenuLayout
import unnamed.EditorBinding

/**
 * Switches the editor between frame, edit, filter and music modes. Each mode swaps the magic
 * adapter's item list and then toggles which control groups are visible.
 */
internal class EditorMenuListener internal constructor(
    binding: EditorBinding,
    activity: EditorActivity
) : MenuLayout.OnClickMenuItemListener {

    private val binding: EditorBinding = binding
    private val activity: EditorActivity = activity

    override fun onFrameSelected(v: View) {
        activity.postToastMessage(R.string.frame)
        // The list is replaced in place and refreshed as a whole, since every entry changes at
        // once.
        activity.getMagicAdapter().let { menuAdapter ->
            menuAdapter.items.clear()
            menuAdapter.items.addAll(menuAdapter.frameItems)
            menuAdapter.adapter.notifyDataSetChanged()
        }
        activity.hideVisibleButton(binding.frameView)
        activity.showHiddenControl(binding.mediaRecycler)
        activity.showHiddenButton(binding.editControls)
        activity.hideVisibleControl(binding.filterControls)
        activity.hideVisibleControl(binding.musicControls)
        activity.showHiddenButton(binding.frameControls)
        // Scrolls only after the swap, so frameIndex points into the frame items now shown.
        binding.mediaRecycler.scrollToPosition(activity.getMagicAdapter().frameIndex)
        activity.getSelectedImageAdapter().notifyDataSetChanged()
    }

    override fun onEditSelected(v: View) {
        activity.postToastMessage(R.string.edit)
        // INVISIBLE rather than GONE keeps the list's space in the layout while editing.
        if (binding.mediaRecycler.visibility == View.VISIBLE) {
            binding.mediaRecycler.visibility = View.INVISIBLE
        }
        activity.showHiddenView(binding.frameView)
        activity.showHiddenButton(binding.editControls)
        activity.hideVisibleControl(binding.filterControls)
        activity.hideVisibleControl(binding.musicControls)
        activity.hideVisibleControl(binding.frameControls)
        // Unlike the other modes, this swaps no list and refreshes nothing; it only sets the
        // adapter's editing flag.
        activity.getSelectedImageAdapter().isEditing = true
    }

    override fun onFilterSelected(v: View) {
        activity.postToastMessage(R.string.filter)
        activity.getMagicAdapter().let { menuAdapter ->
            menuAdapter.items.clear()
            menuAdapter.items.addAll(menuAdapter.filterItems)
            menuAdapter.adapter.notifyDataSetChanged()
        }
        activity.hideVisibleButton(binding.frameView)
        activity.showHiddenControl(binding.mediaRecycler)
        activity.showHiddenButton(binding.editControls)
        activity.hideVisibleControl(binding.filterControls)
        activity.showHiddenButton(binding.musicControls)
        activity.hideVisibleControl(binding.frameControls)
        binding.mediaRecycler.scrollToPosition(activity.getMagicAdapter().filterIndex)
        activity.getSelectedImageAdapter().notifyDataSetChanged()
    }

    override fun onMusicSelected(v: View) {
        activity.postToastMessage(R.string.music)
        // Falls back to the "please select one song" text when no track is chosen or its name is
        // null.
        activity.musicTitle.set(activity.selectedMusic?.name ?: activity.getPleaseSelectOneSong())
        activity.getMagicAdapter().let {menuAdapter ->
            menuAdapter.items.clear()
            menuAdapter.items.addAll(menuAdapter.musicItems)
            menuAdapter.adapter.notifyDataSetChanged()
        }
        activity.hideVisibleControl(binding.editControls)
        activity.showHiddenButton(binding.filterControls)
        // Marks the title view selected, which TextView marquee scrolling needs before it scrolls.
        binding.musicTitle.isSelected = true
        activity.hideVisibleButton(binding.frameView)
        activity.showHiddenControl(binding.mediaRecycler)
        activity.hideVisibleControl(binding.musicControls)
        activity.hideVisibleControl(binding.frameControls)
        binding.mediaRecycler.scrollToPosition(activity.getMagicAdapter().musicIndex)
        activity.getSelectedImageAdapter().notifyDataSetChanged()
    }
}
