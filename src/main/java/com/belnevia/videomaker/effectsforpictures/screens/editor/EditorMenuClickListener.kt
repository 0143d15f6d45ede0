/*
 * Each listener has one fixed action and forwards its click to the EditorActivity. Most actions
 * first check state and skip or explain instead of acting: no selected image, no selected song,
 * ads enabled, or a dialog that is already showing. Actions 1 and 5 leave for another screen, and
 * action 5 hands over the current session.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.belnevia.videomaker.effectsforpictures.FilterPictureApplication
import com.belnevia.videomaker.effectsforpictures.R
import com.belnevia.videomaker.effectsforpictures.screens.drag_drop.DragDropActivity
import com.xinlan.imageeditlibrary.editimage.EditImageActivity
import unnamed.MediaUtils

/**
 * action picks what a click does: 0 music dialog, 1 image edit, 2 music cutter, 3 crop dialog,
 * 4 back, 5 DragDropActivity in edit mode. Other values throw on click.
 */
class EditorMenuClickListener(val action: Int, val activity: EditorActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> if (!activity.musicsDialog.value.isShowing) activity.musicsDialog.value.show()
            1 -> {
                val position = activity.getSelectedImageAdapter().selectedPosition
                // selectedPosition is -1 when no image is chosen, so a message is shown instead of
                // opening the editor.
                if (position != -1) {
                    val mediaEntity = activity.getSession().mediaList[position]
                    // The cropped image is the input, and the output path comes from the media
                    // entity and the activity's folder path.
                    EditImageActivity.start(activity, mediaEntity.imageCroppedPath, mediaEntity.buildEditedPicturePath(activity.getFolderPath()), 9324)
                    // Playback is paused because the editor screen takes over.
                    activity.pauseVideo()
                } else MediaUtils.showMessage(activity, activity.getString(R.string.please_select_one_image_to_use_crop_function))
            }
            // The music cutter is useful only with a selected song, so without one a prompt is
            // shown instead.
            2 -> if (activity.selectedMusic != null) {
                if (!activity.getMusicCutterDialog().isShowing) activity.getMusicCutterDialog().show()
            } else MediaUtils.showMessage(activity, activity.getPleaseSelectOneSong())
            3 -> if (!FilterPictureApplication.adsDisabled) activity.showCropDialog()
            4 -> activity.onBackPressed()
            5 -> {
                val session = activity.getSession()
                val intent = Intent(activity, DragDropActivity::class.java)
                // CLEAR_TOP reuses an existing DragDropActivity in the task and closes the
                // activities above it. NO_ANIMATION and overridePendingTransition(0, 0) suppress
                // the screen transition.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                val bundle = Bundle()
                bundle.putBoolean("EXTRA_IS_EDIT_MODE", true)
                bundle.putParcelable("EXTRA_SESSION", session)
                intent.putExtras(bundle)
                // The result comes back to the activity's onActivityResult under request code
                // 2393.
                activity.startActivityForResult(intent, 2393)
                activity.overridePendingTransition(0, 0)
            }
            else -> throw NullPointerException()
        }
    }
}
