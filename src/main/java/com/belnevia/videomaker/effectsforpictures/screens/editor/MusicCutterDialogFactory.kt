/*
 * Builds the music cutter dialog by wrapping the activity's cutter layout in a non-cancelable
 * MaterialDialog tied to the activity's lifecycle. It also wires the cancel, apply and
 * range-change listeners and the show and dismiss callbacks. Each listener gets this factory and
 * reaches the activity through its activity field, which is the state they all read and write.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.view.WindowManager
import com.afollestad.materialdialogs.MaterialDialog
import com.belnevia.videomaker.effectsforpictures.R
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner

internal class MusicCutterDialogFactory internal constructor(
    activity: EditorActivity
) : () -> MaterialDialog {

    val activity: EditorActivity = activity

    override fun invoke(): MaterialDialog {
        val dialog = MaterialDialog(activity)

        // ADJUST_NOTHING stops the window from resizing or panning when a soft keyboard appears.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // Binding to the activity lifecycle lets the dialog be dismissed when the activity is
        // destroyed.
        dialog.lifecycleOwner(activity)

        dialog.customView(
            view = activity.musicCutterBinding.root
        )

        dialog.cornerRadius(res = R.dimen._10dp)
        // Back presses and outside taps cannot close the dialog; the cancel and apply buttons do.
        dialog.cancelable(false)
        dialog.cancelOnTouchOutside(false)

        activity.musicCutterBinding.let { binding ->
            binding.cancelButton.setOnClickListener(MusicCutterCancelListener(dialog, this))
            binding.applyButton.setOnClickListener(MusicCutterApplyListener(dialog, this))
            binding.rangeSeekBar.setOnRangeChangedListener(MusicCutterRangeListener(dialog, this))
        }

        dialog.onShow(MusicCutterConfirmAction(this))
        dialog.onDismiss(MusicCutterDismissAction(this))
        return dialog
    }
}
