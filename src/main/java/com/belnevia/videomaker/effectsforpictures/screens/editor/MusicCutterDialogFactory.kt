package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.view.WindowManager
import com.afollestad.materialdialogs.MaterialDialog
import com.belnevia.videomaker.effectsforpictures.R
import unnamed.DismissCallbackDispatcher
import unnamed.customView
import unnamed.lifecycleOwner
import unnamed.onShow

/**
 * Builds the music cutter dialog around the activity's cutter layout. Listeners get this factory
 * to reach the activity.
 */
internal class MusicCutterDialogFactory internal constructor(
    activity: EditorActivity
) : () -> MaterialDialog {

    val activity: EditorActivity = activity

    override fun invoke(): MaterialDialog {
        val dialog = MaterialDialog(activity)

        // ADJUST_NOTHING keeps the dialog window from resizing when the keyboard opens.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        dialog.lifecycleOwner(activity)

        dialog.customView(
            view = EditorActivity.getMusicCutterBinding(activity).duration
        )

        dialog.cornerRadius(res = R.dimen._10dp)
        dialog.q = false
        dialog.a(false)

        // The same binding is reused on every build, so each build replaces the previous
        // listeners.
        EditorActivity.getMusicCutterBinding(activity).let { binding ->
            binding.cancelButton.setOnClickListener(MusicCutterCancelListener(dialog, this))
            binding.applyButton.setOnClickListener(MusicCutterApplyListener(dialog, this))
            binding.rangeSeekBar.setOnRangeChangedListener(MusicCutterRangeListener(dialog, this))
        }

        // Showing sets up the player and range. Dismissing releases the player and stops the seek
        // loop.
        dialog.onShow(MusicCutterConfirmAction(this))
        dialog.B.add(MusicCutterDismissAction(this))
        dialog.setOnDismissListener(DismissCallbackDispatcher(dialog))
        return dialog
    }
}
