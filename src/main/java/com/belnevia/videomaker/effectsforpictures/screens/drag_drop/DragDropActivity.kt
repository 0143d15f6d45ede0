/*
 * Lets the user reorder a session's photos on a three-column grid. While the screen is open the
 * adapter owns the order: drags change only adapter.items, and session.mediaList is replaced from
 * it only when Next is pressed. Outside edit mode, each photo is then turned into a PNG copy and a
 * clip by ffmpeg, one after another in the new order, before the editor opens. Both buttons stay
 * disabled while that runs.
 */
package com.belnevia.videomaker.effectsforpictures.screens.drag_drop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.belnevia.videomaker.effectsforpictures.R
import com.belnevia.videomaker.effectsforpictures.entities.MediaEntity
import com.belnevia.videomaker.effectsforpictures.entities.SessionEntity
import com.belnevia.videomaker.effectsforpictures.screens.base.BaseActivity
import com.belnevia.videomaker.effectsforpictures.utils.ffmpeg.FFmpegCommandGenerator
import kotlinx.coroutines.launch
import unnamed.DragDropBinding
import unnamed.MediaUtils

/**
 * Shows the session's photos in order and lets the user drag them into a new one. Continuing
 * makes each photo's working copy and clip in the session's folder and opens the editor; in edit
 * mode (started by the editor for request 2393) it hands the reordered session back instead. Back
 * leaves the session as it was.
 */
class DragDropActivity : BaseActivity<DragDropBinding>() {

    private lateinit var session: SessionEntity
    private var isEditMode = false
    /**
     * True while the coroutine in onContinue runs ffmpeg; isEncoding reports it.
     */
    private var preparing = false
    private val imageAdapter = DragDropImageAdapter()

    override fun getLayoutId(): Int = R.layout.drag_drop_activity

    override fun isEncoding(): Boolean = preparing

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() returns Unit, so when the extra is missing the elvis both closes the screen and
        // leaves onCreate before the list or the buttons are touched.
        session = intent.getParcelableExtra<SessionEntity>(EXTRA_SESSION) ?: return finish()
        isEditMode = intent.getBooleanExtra(EXTRA_IS_EDIT_MODE, false)

        // The adapter gets its own list; dragging reorders it, not session.mediaList.
        imageAdapter.items.addAll(session.mediaList)
        binding.rvImages.apply {
            layoutManager = GridLayoutManager(this@DragDropActivity, 3)
            adapter = imageAdapter
        }
        // Without this helper the grid shows the photos but they cannot be dragged.
        ItemTouchHelper(DragDropImageAdapter.ReorderCallback(imageAdapter)).attachToRecyclerView(binding.rvImages)

        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.btnNext.setOnClickListener { onContinue() }
    }

    private fun onContinue() {
        // A fresh copy, so the session keeps the order as it was when Next was pressed, whatever
        // the adapter does later.
        session.mediaList = imageAdapter.items.toMutableList()
        if (isEditMode) {
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SESSION, session))
            finish()
            return
        }
        // lifecycleScope cancels this work if the activity is destroyed partway through.
        lifecycleScope.launch {
            // Disabling the buttons first keeps a second tap from starting another run over the
            // same files.
            setPreparing(true)
            val folder = MediaUtils.getSessionFolder(this@DragDropActivity, session.id)
            // Photos are prepared one at a time in the new order, because prepareMedia suspends on
            // each ffmpeg call.
            session.mediaList.forEach { prepareMedia(it, folder) }
            setPreparing(false)
            MediaUtils.openSession(this@DragDropActivity, session, false)
            finish()
        }
    }

    /**
     * The working copy is the photo as a PNG (what crop and edit start from); the clip is that
     * picture fitted into the movie frame by imageToVideo.
     */
    private suspend fun prepareMedia(media: MediaEntity, folder: String) {
        val copy = "$folder/${media.buildCopiedFileName("png")}"
        // A return value of 0 counts as success. Otherwise imageCroppedPath keeps its earlier
        // value, and the clip below is made from that.
        if (MediaUtils.execute("-i \"${media.imageRealPath}\" -frames:v 1 -y \"$copy\"", {}, {}) == 0) {
            media.imageCroppedPath = copy
        }
        val clip = "$folder/${media.buildCopiedFileName("mp4")}"
        // extraSeconds is 0, so the clip lasts the default three seconds.
        val command = FFmpegCommandGenerator.imageToVideo(media.imageCroppedPath, clip, FFmpegCommandGenerator.defaultOptions(), 0)
        if (MediaUtils.execute(command, {}, {}) == 0) {
            // As with the copy, the clip is recorded only when ffmpeg succeeds.
            media.setVideo(clip)
        }
    }

    /**
     * Called in pairs around the preparation: true shows the spinner and locks both buttons, false
     * undoes it.
     */
    private fun setPreparing(value: Boolean) {
        preparing = value
        binding.progressPreparing.visibility = if (value) View.VISIBLE else View.GONE
        binding.btnNext.isEnabled = !value
        binding.btnBack.isEnabled = !value
    }

    companion object {
        const val EXTRA_SESSION = "EXTRA_SESSION"
        const val EXTRA_IS_EDIT_MODE = "EXTRA_IS_EDIT_MODE"
    }
}
