/*
 * Plays one local video file, named by the path extra, in a looping player with an optional banner
 * ad, and offers close, share and delete buttons. onCreate sets up the ad, the player's event
 * handling and the buttons. The lifecycle overrides pause, resume and destroy the ad only while it
 * is visible, and restart, pause or stop playback. The delete dialog is built on first use and, on
 * confirm, deletes the file and then leaves the screen.
 */
package com.belnevia.videomaker.effectsforpictures.screens.player

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.MediaController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.brightcove.player.event.EventType
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import com.belnevia.videomaker.effectsforpictures.FilterPictureApplication
import com.belnevia.videomaker.effectsforpictures.R
import com.belnevia.videomaker.effectsforpictures.screens.base.BaseActivity
import com.google.android.gms.ads.AdRequest
import unnamed.DeleteVideoDialogBinding
import unnamed.MediaUtils
import unnamed.PlayerLayoutBinding
import java.io.File

class PlayerActivity : BaseActivity<PlayerLayoutBinding>() {

    /**
     * Null when the intent carries no EXTRA_PATH; the share and delete actions then do nothing
     * with the file.
     */
    private val videoPath by lazy {
        intent.getStringExtra(EXTRA_PATH)
    }
    /**
     * Built once, on the first tap of the delete icon, so later taps reuse the same dialog
     * instance.
     */
    private val deleteVideoDialog by lazy {
        DeleteVideoDialogBinding.inflate(LayoutInflater.from(this))
            .apply {
                lifecycleOwner = this@PlayerActivity
            }
            .run {
                // With cancelable(false), only the two buttons close the dialog, so a delete
                // always goes through confirmDelete.
                MaterialDialog(this@PlayerActivity)
                    .lifecycleOwner(this@PlayerActivity)
                    .customView(view = root)
                    .cornerRadius(res = R.dimen._10dp)
                    .cancelable(false)
                    .also {
                        cancel.setOnClickListener { _ ->
                            it.dismiss()
                        }
                        // The order is dismiss, delete the file, then leave, so the screen does
                        // not stay open on a file that no longer exists.
                        confirmDelete.setOnClickListener { _ ->
                            it.dismiss()
                            videoPath?.let { path ->
                                MediaUtils.deleteVideo(path)
                            }
                            onBackPressed()
                        }
                    }
            }
    }

    override fun getLayoutId(): Int = R.layout.player_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            // The ad is shown and loaded only when ads are enabled; onPause, onResume and
            // onDestroy use this visibility to decide whether to touch the ad.
            if (!FilterPictureApplication.adsDisabled) {
                adView.visibility = View.VISIBLE
                adView.loadAd(AdRequest.Builder().build())
            } else {
                adView.visibility = View.GONE
            }
            with(videoplayer) {
                keepScreenOn = true
                // Passing null removes the player's on-screen controls; the cast picks which
                // setter overload receives the null.
                setMediaController(null as MediaController?)
                // Every player event reaches this handler. COMPLETED calls start again, so the
                // video loops. SET_VIDEO_STILL is consumed, so neither the default handling nor
                // other listeners act on it.
                eventEmitter.on(EventType.ALL) {
                    when (it.type) {
                        EventType.COMPLETED -> {
                            start()
                        }
                        EventType.SET_VIDEO_STILL -> {
                            it.preventDefault()
                            it.stopPropagation()
                        }
                    }
                }
                // Empties any earlier playlist, so the video added below is the only one played.
                clear()
                val video = Video.createVideo(
                    Uri.fromFile(File(videoPath)).toString(),
                    DeliveryType.MP4
                )
                add(video)
                start()
            }
            closeIcon.setOnClickListener {
                onBackPressed()
            }
            shareIcon.setOnClickListener {
                videoPath?.let { path ->
                    MediaUtils.shareVideo(this@PlayerActivity, path)
                }
            }
            deleteIcon.setOnClickListener {
                // Keeps a second tap from showing the dialog again while it is already open.
                if (!deleteVideoDialog.isShowing) {
                    deleteVideoDialog.show()
                }
            }
        }
    }

    override fun isEncoding(): Boolean = false

    override fun onDestroy() {
        with(binding) {
            // Destroys the ad only if it was made visible and loaded in onCreate.
            if (adView.visibility == View.VISIBLE) {
                adView.destroy()
            }
            videoplayer?.let { player ->
                if (player.isPlaying) {
                    player.stopPlayback()
                }
            }
        }
        super.onDestroy()
    }

    override fun onPause() {
        with(binding) {
            if (adView.visibility == View.VISIBLE) {
                adView.pause()
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        with(binding) {
            if (adView.visibility == View.VISIBLE) {
                adView.resume()
            }
            // Restarts playback whenever the screen comes back, for example after onStop paused
            // it.
            videoplayer?.let { player ->
                if (!player.isPlaying) {
                    player.start()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        with(binding) {
            videoplayer?.let { player ->
                if (player.canPause() && player.isPlaying) {
                    player.pause()
                }
            }
        }
    }

    companion object {
        const val EXTRA_PATH = "EXTRA_PATH"
    }
}
