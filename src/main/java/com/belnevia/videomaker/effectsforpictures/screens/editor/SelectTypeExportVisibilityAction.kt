package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.belnevia.videomaker.effectsforpictures.FilterPictureApplication

/**
 * Runs every time the dialog is shown, so the visible options follow adsDisabled's current
 * value.
 */
class SelectTypeExportVisibilityAction(private val provider: SelectTypeExportDialogProvider) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        val binding = provider.activity.getSelectTypeExportBinding()

        // The two layouts are exclusive: radioHd is never visible together with layoutBuyVip,
        // textNoteExport or radioHdHasAds.
        if (FilterPictureApplication.adsDisabled) {
            binding.layoutBuyVip.visibility = View.GONE
            binding.textNoteExport.visibility = View.GONE
            binding.radioHdHasAds.visibility = View.GONE
            binding.radioHd.visibility = View.VISIBLE
        } else {
            binding.layoutBuyVip.visibility = View.VISIBLE
            binding.textNoteExport.visibility = View.VISIBLE
            binding.radioHdHasAds.visibility = View.VISIBLE
            binding.radioHd.visibility = View.GONE
        }
    }

}
