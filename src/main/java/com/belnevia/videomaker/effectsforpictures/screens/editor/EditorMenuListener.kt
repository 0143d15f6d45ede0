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
        EditorActivity.postToastMessage(activity, R.string.frame)
        // The list is replaced in place and refreshed as a whole, since every entry changes at
        // once.
        EditorActivity.getMagicAdapter(activity).let { menuAdapter ->
            menuAdapter.items.clear()
            menuAdapter.items.addAll(menuAdapter.frameItems)
            menuAdapter.adapter.notifyDataSetChanged()
        }
        EditorActivity.hideVisibleButton(activity, binding.frameView)
        EditorActivity.showHiddenControl(activity, binding.mediaRecycler)
        EditorActivity.showHiddenButton(activity, binding.editControls)
        EditorActivity.hideVisibleControl(activity, binding.filterControls)
        EditorActivity.hideVisibleControl(activity, binding.musicControls)
        EditorActivity.showHiddenButton(activity, binding.frameControls)
        // Scrolls only after the swap, so frameIndex points into the frame items now shown.
        binding.mediaRecycler.scrollToPosition(EditorActivity.getMagicAdapter(activity).frameIndex)
        EditorActivity.getSelectedImageAdapter(activity).notifyDataSetChanged()
    }

    override fun onEditSelected(v: View) {
        EditorActivity.postToastMessage(activity, R.string.edit)
        // INVISIBLE rather than GONE keeps the list's space in the layout while editing.
        if (binding.mediaRecycler.visibility == View.VISIBLE) {
            binding.mediaRecycler.visibility = View.INVISIBLE
        }
        EditorActivity.showHiddenView(activity, binding.frameView)
        EditorActivity.showHiddenButton(activity, binding.editControls)
        EditorActivity.hideVisibleControl(activity, binding.filterControls)
        EditorActivity.hideVisibleControl(activity, binding.musicControls)
        EditorActivity.hideVisibleControl(activity, binding.frameControls)
        // Unlike the other modes, this swaps no list and refreshes nothing; it only sets the
        // adapter's editing flag.
        EditorActivity.getSelectedImageAdapter(activity).isEditing = true
    }

    override fun onFilterSelected(v: View) {
        EditorActivity.postToastMessage(activity, R.string.filter)
        EditorActivity.getMagicAdapter(activity).let { menuAdapter ->
            menuAdapter.items.clear()
            menuAdapter.items.addAll(menuAdapter.filterItems)
            menuAdapter.adapter.notifyDataSetChanged()
        }
        EditorActivity.hideVisibleButton(activity, binding.frameView)
        EditorActivity.showHiddenControl(activity, binding.mediaRecycler)
        EditorActivity.showHiddenButton(activity, binding.editControls)
        EditorActivity.hideVisibleControl(activity, binding.filterControls)
        EditorActivity.showHiddenButton(activity, binding.musicControls)
        EditorActivity.hideVisibleControl(activity, binding.frameControls)
        binding.mediaRecycler.scrollToPosition(EditorActivity.getMagicAdapter(activity).filterIndex)
        EditorActivity.getSelectedImageAdapter(activity).notifyDataSetChanged()
    }

    override fun onMusicSelected(v: View) {
        EditorActivity.postToastMessage(activity, R.string.music)
        // Falls back to the "please select one song" text when no track is chosen or its name is
        // null.
        activity.musicTitle.set(activity.selectedMusic?.name ?: EditorActivity.getPleaseSelectOneSong(activity))
        EditorActivity.getMagicAdapter(activity).let {menuAdapter ->
            menuAdapter.items.clear()
            menuAdapter.items.addAll(menuAdapter.musicItems)
            menuAdapter.adapter.notifyDataSetChanged()
        }
        EditorActivity.hideVisibleControl(activity, binding.editControls)
        EditorActivity.showHiddenButton(activity, binding.filterControls)
        // Marks the title view selected, which TextView marquee scrolling needs before it scrolls.
        binding.musicTitle.isSelected = true
        EditorActivity.hideVisibleButton(activity, binding.frameView)
        EditorActivity.showHiddenControl(activity, binding.mediaRecycler)
        EditorActivity.hideVisibleControl(activity, binding.musicControls)
        EditorActivity.hideVisibleControl(activity, binding.frameControls)
        binding.mediaRecycler.scrollToPosition(EditorActivity.getMagicAdapter(activity).musicIndex)
        EditorActivity.getSelectedImageAdapter(activity).notifyDataSetChanged()
    }
}
