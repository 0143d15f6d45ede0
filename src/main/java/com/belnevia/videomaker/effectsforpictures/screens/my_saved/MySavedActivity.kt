/*
 * Lists saved video files in a vertical RecyclerView, opens a file with MediaUtils.openFile when
 * tapped, and deletes it after a confirmation, with an optional banner ad on top. The adapter
 * calls back into this activity through its open and delete listener interfaces. A single lazily
 * built dialog serves every delete: showDeleteDialog puts the tapped position on the confirm
 * button's tag, and the confirm listener reads it back, so the tag must be set before the dialog
 * appears. The file list is read again on every resume.
 */
package com.belnevia.videomaker.effectsforpictures.screens.my_saved

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.belnevia.videomaker.effectsforpictures.FilterPictureApplication
import com.belnevia.videomaker.effectsforpictures.R
import com.belnevia.videomaker.effectsforpictures.screens.base.BaseActivity
import com.belnevia.videomaker.effectsforpictures.utils.getMySavedFiles
import java.io.File
import com.google.android.gms.ads.AdRequest
import unnamed.DeleteVideoDialogBinding
import androidx.lifecycle.lifecycleScope
import unnamed.MediaUtils
import unnamed.MySavedAdapter
import unnamed.MySavedBinding
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.customview.customView

class MySavedActivity : BaseActivity<MySavedBinding>(),
    MySavedAdapter.OpenVideoListener,
    MySavedAdapter.DeleteVideoListener {

    override fun getLayoutId()
            = R.layout.my_saved_activity

    override fun isEncoding(): Boolean
            = false

    /**
     * Inflated the first time the dialog is built and reused after that, so the buttons get their
     * listeners only once.
     */
    private val deleteVideoDialogBinding = lazy {
        DeleteVideoDialogBinding.inflate(LayoutInflater.from(this)).also {
            it.lifecycleOwner = this
        }
    }

    /**
     * Created on the first delete request. Because the same confirm listener serves every row, the
     * row position reaches it through the confirm button's tag.
     */
    private val deleteVideoDialog = lazy {
        MaterialDialog(this).apply {
            lifecycleOwner(this@MySavedActivity)
            customView(
                view = deleteVideoDialogBinding.value.root
            )
            cornerRadius(
                res = R.dimen._10dp
            )
            // Back presses and outside taps do not close the dialog; only its two buttons do.
            cancelable(false)
            deleteVideoDialogBinding.value.also {
                it.cancel.setOnClickListener(
                    CancelClickListener(
                        dialog = this
                    )
                )
                it.confirmDelete.setOnClickListener(
                    ConfirmDeleteClickListener(
                        binding = it,
                        dialog = this,
                        activity = this@MySavedActivity
                    )
                )
            }
        }
    }

    /**
     * Lazy so this activity can be passed as both listeners; onCreate creates it when it is
     * attached to the list.
     */
    private val mySavedAdapter = lazy {
        MySavedAdapter(
            openVideo = this,
            deleteVideo = this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            //BANNER
            if (!FilterPictureApplication.adsDisabled) {
                bannerView1.visibility = View.VISIBLE
                bannerView1.loadBanner(
                    AdRequest.Builder().build()
                )
            } else {
                bannerView1.visibility = View.GONE
            }
            //VIDEO LIST
            rvSavedList.apply {
                setLayoutManager(
                    LinearLayoutManager(
                        this@MySavedActivity,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                )
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        val position = parent.getChildAdapterPosition(view)
                        // Views that are leaving the list may report NO_POSITION and are left
                        // without insets.
                        if (position == RecyclerView.NO_POSITION) return
                        // Only horizontal insets are set, the same value on both sides of every
                        // item.
                        outRect.left =
                            this@MySavedActivity.getDimensionSize(
                                R.dimen._7_5dp
                            )
                        outRect.right =
                            this@MySavedActivity.getDimensionSize(
                                R.dimen._7_5dp
                            )
                    }
                })
                adapter = mySavedAdapter.value
            }
            //BACK TO EXIT
            backToExit.setOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        if (binding.bannerView1.visibility == View.VISIBLE) {
            binding.bannerView1.destroyVungleBanner()
        }
        super.onDestroy()
    }

    override fun onPause() {
        if (binding.bannerView1.visibility == View.VISIBLE) {
            binding.bannerView1.pauseVungleBanner()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (binding.bannerView1.visibility == View.VISIBLE) {
            binding.bannerView1.resumeVungleBanner()
        }
        // Reloads the list each time the activity resumes, so videos saved elsewhere appear on
        // return. The block waits until the lifecycle is at least RESUMED.
        lifecycleScope.launchWhenResumed {
            val videoList = getMySavedFiles()
            mySavedAdapter.value.apply {
                // From an empty list, a range insert covers all new rows, such as positions 0 to 4
                // for five videos. A non-empty list is replaced and redrawn in full.
                val wasEmpty = data.isEmpty()
                data.clear()
                data.addAll(videoList)
                if (wasEmpty) {
                    notifyItemRangeInserted(0, videoList.size)
                } else {
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun openVideo(video: File, position: Int) {
        // The file is opened by its absolute path, and the position is not used.
        MediaUtils.openFile(
            activity = this,
            path = video.absolutePath
        )
    }

    override fun showDeleteDialog(video: File, position: Int) {
        // While the dialog is showing, further taps are ignored, so the pending position stays the
        // one the user chose.
        if (!deleteVideoDialog.value.isShowing) {
            // This tag is the only way the reused confirm listener learns which row to delete.
            deleteVideoDialogBinding.value.confirmDelete.tag =
                position
            deleteVideoDialog.value.show()
        }
    }

    private class CancelClickListener(
        private val dialog: MaterialDialog
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            dialog.dismiss()
        }

    }

    private class ConfirmDeleteClickListener(
        private val binding: DeleteVideoDialogBinding,
        private val dialog: MaterialDialog,
        private val activity: MySavedActivity
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            dialog.dismiss()
            // The position here is the value showDeleteDialog stored for the row that was tapped.
            val position = binding.confirmDelete.tag as Int
            val mySavedAdapter = activity.mySavedAdapter.value
            // The file is deleted on disk, then removed from data, then its row is animated out.
            // For example, removing position 0 of three videos moves the other two to positions 0
            // and 1.
            mySavedAdapter.data[position].delete()
            mySavedAdapter.data.removeAt(position)
            mySavedAdapter.notifyItemRemoved(position)
        }

    }

}
