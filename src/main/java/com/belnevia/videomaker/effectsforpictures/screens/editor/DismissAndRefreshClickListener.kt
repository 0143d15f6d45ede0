/*
 * Closes the export-type dialog and then asks the editor activity to reselect its default media;
 * the provider attaches it to layoutBuyVip.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

class DismissAndRefreshClickListener(private val dialog: MaterialDialog, private val provider: SelectTypeExportDialogProvider) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        provider.activity.selectMediaDefault()
    }

}
