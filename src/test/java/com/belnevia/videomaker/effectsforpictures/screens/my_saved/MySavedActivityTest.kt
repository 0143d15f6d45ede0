/*
 * Checks the saved-videos list against two MP4 files in the videos directory with different
 * modification times. It then follows a row click to the player and tries the delete button with
 * both dialog answers. Cancel must leave the file and both rows. Confirm removes the file and,
 * once the list settles, leaves only the newer video.
 */
package com.belnevia.videomaker.effectsforpictures.screens.my_saved

import android.view.View
import android.widget.TextView
import com.belnevia.videomaker.effectsforpictures.R
import com.belnevia.videomaker.effectsforpictures.TestMedia
import com.belnevia.videomaker.effectsforpictures.screens.player.PlayerActivity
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

/** My saved lists the saved videos newest first, opens one in the player, deletes after confirming. */
@RunWith(RobolectricTestRunner::class)
class MySavedActivityTest {

    @Test
    fun listsNewestFirstOpensAndDeletesAfterConfirming() {
        val folder = MediaUtils.getVideosDirectory(RuntimeEnvironment.getApplication())
        // Times of 1e9 and 2e9 ms set the order: 2.mp4 is newer and must come first, although its
        // name sorts after 1.mp4.
        val older = TestMedia.video(File(folder, "1.mp4")).apply { setLastModified(1_000_000_000L) }
        val newer = TestMedia.video(File(folder, "2.mp4")).apply { setLastModified(2_000_000_000L) }
        val activity = Robolectric.buildActivity(MySavedActivity::class.java).setup().get()
        val list = activity.binding.rvSavedList
        TestMedia.waitFor("rows") { list.childCount == 2 }
        assertEquals(View.VISIBLE, activity.binding.bannerView1.visibility)
        fun row(index: Int) = list.getChildAt(index)!!
        // Rows show the file names in newest-first order.
        assertEquals(listOf("2.mp4", "1.mp4"), (0..1).map { row(it).findViewById<TextView>(R.id.text_name)!!.text.toString() })

        row(0).performClick()
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        // The player receives the file path as a string extra.
        assertEquals(newer.path, player.getStringExtra(PlayerActivity.EXTRA_PATH))

        row(1).findViewById<View>(R.id.button_delete)!!.performClick()
        // Cancel closes the dialog without deleting, so the file and both rows remain.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel)!!.performClick()
        assertTrue(older.exists())
        assertEquals(2, list.adapter!!.itemCount)

        row(1).findViewById<View>(R.id.button_delete)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_delete)!!.performClick()
        assertFalse(older.exists())
        // The file is gone at once, but the test waits for one row before reading the remaining
        // name.
        TestMedia.waitFor("row removed") { list.childCount == 1 }
        assertEquals(newer.name, row(0).findViewById<TextView>(R.id.text_name)!!.text.toString())
    }
}
