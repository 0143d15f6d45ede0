/*
 * Starts cropping the media entity captured when the confirmation dialog was built, through the
 * activity held by the ChangeNoteClickListener that created it.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import com.afollestad.materialdialogs.MaterialDialog
import com.belnevia.videomaker.effectsforpictures.entities.MediaEntity

class ChangeNotePositiveListener(private val dialog: MaterialDialog, private val clickListener: ChangeNoteClickListener, private val mediaEntity: MediaEntity) : (MaterialDialog) -> Unit {

    override fun invoke(shownDialog: MaterialDialog) {
        clickListener.activity.startCrop(mediaEntity)
    }

}
