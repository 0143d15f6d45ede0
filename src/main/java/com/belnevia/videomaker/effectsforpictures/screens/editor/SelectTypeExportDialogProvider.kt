package com.belnevia.videomaker.effectsforpictures.screens.editor

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.belnevia.videomaker.effectsforpictures.R
import unnamed.ValueProvider

/**
 * Builds a new export-type dialog on each call.
 */
class SelectTypeExportDialogProvider(val activity: EditorActivity) : ValueProvider<MaterialDialog> {

    override fun invoke(): MaterialDialog {
        val dialog = MaterialDialog(activity)
        dialog.getWindow()?.setSoftInputMode(48)
        // Binding to the activity's lifecycle lets the dialog be dismissed when the activity is
        // destroyed.
        dialog.lifecycleOwner(activity)
        dialog.customView(view = getSelectTypeExportBinding(activity).f)
        dialog.cornerRadius(res = R.dimen._10dp)
        dialog.q = false
        dialog.a(false)

        val binding = getSelectTypeExportBinding(activity)
        // setOnClickListener replaces any listener set by an earlier call.
        binding.t.setOnClickListener(DismissDialogClickListener(dialog, this))
        binding.u.setOnClickListener(ExportTypeClickListener(binding, dialog, this))
        binding.x.setOnClickListener(DismissAndRefreshClickListener(dialog, this))
        // Options are chosen on each show, and v is re-enabled on each dismiss.
        dialog.onShow(SelectTypeExportVisibilityAction(this))
        dialog.onDismiss(EnableExportButtonAction(this))

        return dialog
    }

}
