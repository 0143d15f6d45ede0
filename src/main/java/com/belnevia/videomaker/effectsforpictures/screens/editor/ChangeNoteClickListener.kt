/*
 * Starts cropping the selected picture, showing a toast when none is selected and, when an edited
 * copy already exists on disk, asking first through a dialog whose buttons run
 * ChangeNotePositiveListener and ChangeNoteNegativeListener.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.belnevia.videomaker.effectsforpictures.R
import unnamed.MediaUtils
import java.io.File

class ChangeNoteClickListener(val activity: EditorActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val selectedIndex = activity.getSelectedImageAdapter().selectedPosition
        // A selectedPosition of -1 means nothing is selected, so mediaList is indexed only after
        // this check.
        if (selectedIndex != -1) {
            val mediaEntity = activity.getSession().mediaList[selectedIndex]
            val photoFile = File(mediaEntity.buildEditedPicturePath(activity.getFolderPath()))

            if (photoFile.exists()) {
                val materialDialog = MaterialDialog(activity).title(text = activity.getString(R.string.change_note))
                materialDialog.message(
                    res = null,
                    text = activity.getString(R.string.change_ratio_message)
                ).positiveButton(R.string.OK, null, ChangeNotePositiveListener(materialDialog, this, mediaEntity))
                    .negativeButton(R.string.cancel, null, ChangeNoteNegativeListener(materialDialog)).show {
                        // Back presses and outside touches do not close the dialog, so only its
                        // two buttons end it.
                        cancelable(false)
                        cancelOnTouchOutside(false)
                    }
            } else {
                // With no edited file on disk, cropping starts without asking.
                activity.startCrop(mediaEntity)
            }
        } else {
            MediaUtils.showToast(
                activity,
                activity.getString(R.string.please_select_one_image_to_use_crop_function)
            )
        }
    }
}
