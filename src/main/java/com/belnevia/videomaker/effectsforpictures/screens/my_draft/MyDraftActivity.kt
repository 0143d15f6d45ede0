/*
 * Lists draft folders in a vertical RecyclerView, lets the user reopen or delete each one, and
 * shows an optional banner ad above the list. The adapter reports taps back through the two
 * listener interfaces this activity implements. Reopening reads a JSON session stored in
 * preferences under the folder's name. Deleting goes through one lazily built confirmation dialog
 * that gets the tapped row from the confirm button's tag, so showDeleteDialog must set that tag
 * before showing the dialog. The list is reloaded from disk on every resume.
 */
package com.belnevia.videomaker.effectsforpictures.screens.my_draft

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.belnevia.videomaker.effectsforpictures.FilterPictureApplication
import com.belnevia.videomaker.effectsforpictures.R
import com.belnevia.videomaker.effectsforpictures.entities.SessionEntity
import com.belnevia.videomaker.effectsforpictures.screens.base.BaseActivity
import com.belnevia.videomaker.effectsforpictures.utils.getMyDraftFiles
import java.io.File
import com.google.android.gms.ads.AdRequest
import unnamed.DeleteVideoDialogBinding
import androidx.lifecycle.lifecycleScope
import unnamed.MediaUtils
import unnamed.MyDraftAdapter
import unnamed.MyDraftBinding
import unnamed.PrefsHelper
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.customview.customView

class MyDraftActivity : BaseActivity<MyDraftBinding>(),
    MyDraftAdapter.OpenSessionListener,
    MyDraftAdapter.DeleteItemListener {

    override fun getLayoutId()
        = R.layout.my_draft_activity

    override fun isEncoding(): Boolean
        = false

    /**
     * Inflated only when the dialog below is first built, and kept for the activity's lifetime, so
     * its views and click listeners are set up once.
     */
    private val deleteVideoDialogBinding = lazy {
        DeleteVideoDialogBinding.inflate(LayoutInflater.from(this)).also {
            it.lifecycleOwner = this
        }
    }

    /**
     * Built on the first delete request, and reading deleteVideoDialogBinding.value here inflates
     * the binding first. The confirm listener is created once and reused for every row, so it
     * cannot capture a position and reads it from the button tag instead.
     */
    private val deleteVideoDialog = lazy {
        MaterialDialog(this).apply {
            lifecycleOwner(this@MyDraftActivity)
            customView(
                view = deleteVideoDialogBinding.value.root
            )
            cornerRadius(
                res = R.dimen._10dp
            )
            // With cancelling off, a back press or an outside tap leaves the dialog open, and only
            // the cancel and confirm buttons close it.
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
                        activity = this@MyDraftActivity
                    )
                )
            }
        }
    }

    /**
     * Lazy so the adapter can take this activity as both listeners; it is first created in
     * onCreate when it is set on the list.
     */
    private val myDraftAdapter = lazy {
        MyDraftAdapter(
            openSession = this,
            deleteItem = this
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
            rvDraftList.apply {
                setLayoutManager(
                    LinearLayoutManager(
                        this@MyDraftActivity,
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
                        // A view that is animating out can have no adapter position, and such a
                        // view gets no insets.
                        if (position == RecyclerView.NO_POSITION) return
                        // Each item gets the same left and right inset and no top or bottom inset.
                        outRect.left =
                            this@MyDraftActivity.getDimensionSize(
                                R.dimen._7_5dp
                            )
                        outRect.right =
                            this@MyDraftActivity.getDimensionSize(
                                R.dimen._7_5dp
                            )
                    }
                })
                adapter = myDraftAdapter.value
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
        // Runs on every resume, so drafts added or removed on other screens show up on return. The
        // block starts only once the lifecycle is at least RESUMED.
        lifecycleScope.launchWhenResumed {
            val draftFolders = getMyDraftFiles()
            myDraftAdapter.value.apply {
                // An empty list, as on first display, needs only a range insert: three drafts
                // insert positions 0 to 2. Otherwise every row is rebound.
                val wasEmpty = data.isEmpty()
                data.clear()
                data.addAll(draftFolders)
                if (wasEmpty) {
                    notifyItemRangeInserted(0, draftFolders.size)
                } else {
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun openSavedSession(draftFolder: File, position: Int) {
        // The preference key is the draft folder's name.
        val sessionJson = PrefsHelper.getString(draftFolder.name, "")
        // Any exception from parsing or from the cast to SessionEntity gives null, and the tap
        // then opens nothing.
        val sessionEntity = try {
            sessionAdapter.fromJson(sessionJson) as SessionEntity
        } catch (e: Exception) {
            null
        }
        sessionEntity?.let {
            it.applyRatioEditorMode()
            MediaUtils.openSession(
                activity = this,
                session = it,
                needCheckState = false
            )
        }
    }

    override fun showDeleteDialog(draftFolder: File, position: Int) {
        // Skipping this while the dialog is open stops a second tap from overwriting the pending
        // position.
        if (!deleteVideoDialog.value.isShowing) {
            // The shared confirm listener reads the row to delete from this tag.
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
        private val activity: MyDraftActivity
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            dialog.dismiss()
            val myDraftAdapter = activity.myDraftAdapter.value
            val position = binding.confirmDelete.tag as Int
            // RecyclerView.NO_POSITION is -1, so only positions of 0 or more are handled.
            if (position > RecyclerView.NO_POSITION) {
                // If position is outside data, data[position] throws, the empty catch absorbs it,
                // and the list stays as it was.
                try {
                    myDraftAdapter.data[position].deleteRecursively()
                    // The folder is removed from disk before its row. For example, deleting
                    // position 1 of three drafts shifts the third draft to position 1.
                    myDraftAdapter.data.removeAt(position)
                    myDraftAdapter.notifyItemRemoved(position)
                } catch (e: Exception) { }
            }
        }

    }

}
