/*
 * Builds the export-type dialog around the activity's select-type-export binding: the dialog has
 * the activity as its lifecycle owner, cannot be cancelled by back or outside touch, and wires its
 * cancel, create and buy-VIP views to listeners that each receive this provider to reach the
 * activity. A new dialog is created on each invoke.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.view.WindowManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.belnevia.videomaker.effectsforpictures.R

class SelectTypeExportDialogProvider(val activity: EditorActivity) : () -> MaterialDialog {

    override fun invoke(): MaterialDialog {
        val dialog = MaterialDialog(activity)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        dialog.lifecycleOwner(activity)
        dialog.customView(view = activity.getSelectTypeExportBinding().root)
        dialog.cornerRadius(res = R.dimen._10dp)
        // With both cancel paths off, only the three bound views close the dialog, and each close
        // runs EnableExportButtonAction.
        dialog.cancelable(false)
        dialog.cancelOnTouchOutside(false)

        val binding = activity.getSelectTypeExportBinding()
        binding.buttonCancel.setOnClickListener(DismissDialogClickListener(dialog, this))
        binding.buttonCreate.setOnClickListener(ExportTypeClickListener(binding, dialog, this))
        binding.layoutBuyVip.setOnClickListener(DismissAndRefreshClickListener(dialog, this))
        // Options are chosen on each show, and the editor's exportButton is re-enabled on each
        // dismiss.
        dialog.onShow(SelectTypeExportVisibilityAction(this))
        dialog.onDismiss(EnableExportButtonAction(this))

        return dialog
    }

}
