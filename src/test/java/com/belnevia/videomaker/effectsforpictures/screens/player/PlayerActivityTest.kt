/*
 * Opens a saved MP4 through MediaUtils.openFile, then builds the player screen from the intent
 * that call starts. The inner VideoView must get the file URI and play. A faked completion must
 * trigger exactly one replay. Sharing goes through the file provider, and delete with confirmation
 * removes the file and finishes the activity.
 */
package com.belnevia.videomaker.effectsforpictures.screens.player

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.VideoView
import com.belnevia.videomaker.effectsforpictures.R
import com.belnevia.videomaker.effectsforpictures.TestMedia
import com.brightcove.player.event.EventType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.MediaUtils
import java.io.File

/** The player plays a saved video in a loop, shares it, deletes it after confirming and closes. */
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {

    @Test
    fun playsInALoopSharesAndDeletes() {
        val video = TestMedia.video(File(MediaUtils.getVideosDirectory(RuntimeEnvironment.getApplication()), "1.mp4"))
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        MediaUtils.openFile(opener, video.path)
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        val player = activity.binding.videoplayer
        // The player view's first child is a VideoView, and its shadow shows the path it was
        // given.
        assertEquals(Uri.fromFile(video).toString(), shadowOf(player.getChildAt(0) as VideoView).videoPath)
        assertTrue(player.isPlaying)
        var restarts = 0
        // Counts DID_PLAY events on the player's emitter to detect the restart.
        player.eventEmitter.on(EventType.DID_PLAY) { restarts++ }
        // Fakes the end of playback; looping means one new DID_PLAY follows.
        shadowOf(player.getChildAt(0) as VideoView).onCompletionListener.onCompletion(null)
        assertEquals(1, restarts)

        TestMedia.startFileProvider()
        activity.binding.shareIcon.performClick()
        // The chooser's EXTRA_INTENT holds the actual send intent.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        TestMedia.assertSharesContentOf(video, send)

        activity.binding.deleteIcon.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_delete)!!.performClick()
        assertFalse(video.exists())
        // After the delete, the screen closes itself.
        assertTrue(activity.isFinishing)
    }
}
