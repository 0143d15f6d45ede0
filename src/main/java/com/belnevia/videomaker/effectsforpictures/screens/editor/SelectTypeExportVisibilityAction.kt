package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.belnevia.videomaker.effectsforpictures.FilterPictureApplication

/**
 * Runs every time the dialog is shown, so the visible options follow the export flag's current
 * value.
 */
class SelectTypeExportVisibilityAction(private val provider: SelectTypeExportDialogProvider) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        val binding = getSelectTypeExportBinding(provider.activity)

        // The two layouts are exclusive: y is never visible together with x, B or z.
        if (FilterPictureApplication.isMediaExportEnabled) {
            binding.x.visibility = View.GONE
            binding.B.visibility = View.GONE
            binding.z.visibility = View.GONE
            binding.y.visibility = View.VISIBLE
        } else {
            binding.x.visibility = View.VISIBLE
            binding.B.visibility = View.VISIBLE
            binding.z.visibility = View.VISIBLE
            binding.y.visibility = View.GONE
        }
    }

}
