/*
 * Builds a full-height bottom-sheet MaterialDialog around the musics layout, whose list uses the
 * activity's musics adapter. The decoration, the search watcher, both button listeners and the
 * show and dismiss actions each receive the dialog, this creator and the binding, so they share
 * one view hierarchy.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.view.LayoutInflater
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import unnamed.MusicsDialogBinding

class MusicsDialogCreator(val activity: EditorActivity) : () -> MaterialDialog {
    override fun invoke(): MaterialDialog {
        val binding = MusicsDialogBinding.inflate(LayoutInflater.from(activity))
        // Setting a lifecycle owner lets data-bound views in the layout observe LiveData for as
        // long as the activity is alive.
        binding.lifecycleOwner = activity

        return MaterialDialog(activity, BottomSheet(LayoutMode.MATCH_PARENT)).apply dialog@{
            // SOFT_INPUT_ADJUST_NOTHING keeps the sheet from resizing or panning when the keyboard
            // opens for the search input.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            lifecycleOwner(activity)
            customView(view = binding.root)
            // With noAutoDismiss set, the dialog does not close itself after its action callbacks,
            // so closing is left to the attached listeners.
            noAutoDismiss()

            binding.musicsRecycler.apply {
                layoutManager = LinearLayoutManager(activity)
                // A null itemAnimator turns off item animations, so list changes redraw at once.
                itemAnimator = null
                addItemDecoration(MusicsItemSpacingDecoration(this@dialog, this@MusicsDialogCreator, binding))
                adapter = activity.getMusicsAdapter()
            }

            binding.searchInput.addTextChangedListener(MusicsSearchWatcher(this@dialog, this@MusicsDialogCreator, binding))
            binding.dismissButton.setOnClickListener(MusicsDismissListener(this@dialog, this@MusicsDialogCreator, binding))
            binding.selectButton.setOnClickListener(MusicsSelectListener(this@dialog, this@MusicsDialogCreator, binding))

            onShow(MusicsSheetExpandAction(this@dialog, this@MusicsDialogCreator, binding))
        }.apply {
            onDismiss(MusicsSearchClearAction(this@MusicsDialogCreator, binding))
        }
    }
}
