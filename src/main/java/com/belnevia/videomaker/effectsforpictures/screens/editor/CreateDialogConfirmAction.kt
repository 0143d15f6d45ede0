/*
 * Dialog callback that dismisses the dialog given at construction rather than the one passed in,
 * then starts cropping the given media.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import com.afollestad.materialdialogs.MaterialDialog
import com.belnevia.videomaker.effectsforpictures.entities.MediaEntity

class CreateDialogConfirmAction(private val thisDialog: MaterialDialog, private val owner: EditorActivity, private val media: MediaEntity) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        thisDialog.dismiss();
        owner.startCrop(media);
    }

}
