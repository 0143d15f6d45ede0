/*
 * Opens EditorActivity on sessions from TestMedia and checks the clips, the menu modes, draft
 * saving, and the transition and effect panels. idle advances the main looper's clock by a given
 * time, which the menu needs because it ignores taps until its indicator settles, allowed 1500 ms
 * here. tapItem measures and lays out a list at a fixed size so the tapped view holder exists. One
 * test leaves through back and reopens the draft from home to show that the frame and filter
 * survive.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.belnevia.videomaker.effectsforpictures.R
import com.belnevia.videomaker.effectsforpictures.TestMedia
import com.belnevia.videomaker.effectsforpictures.entities.MagicEntity.MagicType
import com.belnevia.videomaker.effectsforpictures.screens.editor.adapter.filters
import com.belnevia.videomaker.effectsforpictures.screens.editor.adapter.frames
import com.belnevia.videomaker.effectsforpictures.screens.home.HomeActivity
import com.belnevia.videomaker.effectsforpictures.utils.ffmpeg.FFmpegCommandGenerator
import com.belnevia.videomaker.effectsforpictures.view.StableAspectView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import unnamed.DraftAdapter
import unnamed.PrefsHelper
import java.io.File
import java.time.Duration

/** The editor screen: opening a session, the menu modes, frame/filter drafts, transitions, effects, refresh, back. */
@RunWith(RobolectricTestRunner::class)
class EditorActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Moves the looper clock forward by ms and runs everything due by then; with 0 it runs only
     * what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lays the list out and taps the item at position, as a finger does. */
    private fun tapItem(list: RecyclerView, position: Int) {
        // Exact 1000 by 300 measure specs make the list bind its rows; without a layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 300)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** Taps a menu item; the menu takes clicks again once its indicator has settled. */
    private fun menu(editor: EditorActivity, id: Int) {
        editor.binding.menuLayout.findViewById<View>(id)!!.performClick()
        idle(1500)
    }

    @Test
    fun sessionOfThreePhotosOpensWithClipsStripPreviewAndDraft() {
        val session = TestMedia.session(3)
        val editor = TestMedia.openEditor(session).get()

        // Each session keeps its files in draft/<session id> under filesDir, and getFolderPath
        // must return that folder.
        val folder = File(app.filesDir, "draft/${session.id}")
        assertEquals(folder.path, editor.getFolderPath())
        editor.getSession().mediaList.forEach { media ->
            assertTrue(File(media.imageCroppedPath).parentFile == folder)
            val clip = TestMedia.probe(File(media.rawVideoPath))
            assertEquals(FFmpegCommandGenerator.width to FFmpegCommandGenerator.height, clip.width to clip.height)
            // Each clip must last 3000 ms within 100 ms, so 2900 to 3100 passes.
            assertEquals(3000.0, clip.durationMs.toDouble(), 100.0)
        }
        // The working copy is the photo fitted into the movie frame.
        val copy = TestMedia.probe(File(editor.getSession().mediaList[2].imageCroppedPath))
        assertEquals(FFmpegCommandGenerator.width to FFmpegCommandGenerator.height, copy.width to copy.height)
        assertEquals(3, editor.binding.selectedRecycler.adapter!!.itemCount)
        // The preview plays the clips in turn, one per clip length.
        val preview = shadowOf(editor.binding.videoView)
        // Waiting for the second clip's path shows that the preview has moved past the first clip.
        TestMedia.waitUntil { preview.videoPath == editor.getSession().mediaList[1].videoPath }
        // The draft saved in PrefsHelper under the session id must list the same photos in the
        // same order.
        val draft = editor.sessionAdapter.fromJson(PrefsHelper.getString(session.id, ""))!!
        assertEquals(session.mediaList.map { it.imageRealPath }, draft.mediaList.map { it.imageRealPath })
    }

    @Test
    fun menuModesSwitchListsAndPanels() {
        val editor = TestMedia.openEditor(TestMedia.session(1)).get()
        val binding = editor.binding
        val items = editor.getMagicAdapter().items
        idle(1500)
        assertTrue("starts on Edit", editor.getSelectedImageAdapter().isEditing)
        assertEquals(View.VISIBLE, binding.frameView.visibility)

        menu(editor, R.id.layout_frame)
        // == compares list contents, so the adapter's items must equal the frame list.
        assertTrue(items == frames)
        assertEquals(View.VISIBLE, binding.frameControls.visibility)
        assertEquals(View.GONE, binding.frameView.visibility)
        // The music tap moves the indicator; a tap while it still moves is dropped.
        binding.menuLayout.findViewById<View>(R.id.layout_music)!!.performClick()
        binding.menuLayout.findViewById<View>(R.id.layout_filter)!!.performClick()
        // The filter tap came while the indicator was still moving, so the list still begins with
        // the music entry.
        assertEquals(MagicType.MUSIC, items.first().type)
        assertEquals(View.VISIBLE, binding.filterControls.visibility) // the music panel
        assertEquals(editor.getString(R.string.please_select_one_song), binding.musicTitle.text.toString())
        idle(1500)

        menu(editor, R.id.layout_filter)
        assertTrue(items == filters)
        assertEquals(View.VISIBLE, binding.musicControls.visibility) // the filter's opacity bar
        assertEquals(View.GONE, binding.filterControls.visibility)

        menu(editor, R.id.layout_edit)
        // In Edit mode the item list is INVISIBLE rather than GONE, and the frame view comes back.
        assertEquals(View.INVISIBLE, binding.mediaRecycler.visibility)
        assertEquals(View.VISIBLE, binding.frameView.visibility)
        assertEquals(View.GONE, binding.filterControls.visibility)
    }

    @Test
    fun frameAndFilterAreKeptWhenBackLeavesAndHomeReopensTheDraft() {
        val session = TestMedia.session(1) // frame and filter are chosen for the whole video
        val controller = TestMedia.openEditor(session)
        val editor = controller.get()
        idle(1500)
        menu(editor, R.id.layout_frame)
        // Frame 2 and filter 3 are chosen, and the same indices must be restored after reopening.
        tapItem(editor.binding.mediaRecycler, 2)
        menu(editor, R.id.layout_filter)
        tapItem(editor.binding.mediaRecycler, 3)
        assertEquals(frames[2].magic, editor.getSession().frame)
        assertEquals(View.VISIBLE, editor.binding.frameImage.visibility)

        editor.binding.menuButton.performClick() // back
        assertTrue(editor.isFinishing)
        // The editor is destroyed before home starts, so the reopened editor is a new instance.
        controller.pause().stop().destroy()

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        TestMedia.startProviders()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val drafts = home.binding.rclDraft
        // The test waits until the adapter's files include a folder named by the session id.
        TestMedia.waitUntil { (drafts.adapter as DraftAdapter).files.any { it.name == session.id } }
        // measure(0, 0) passes UNSPECIFIED specs, and the layout then gives a 2000 by 400 box so
        // row 0 gets a view holder.
        drafts.measure(0, 0)
        drafts.layout(0, 0, 2000, 400)
        (drafts.findViewHolderForAdapterPosition(0) as DraftAdapter.DraftViewHolder).binding.clickArea.performClick()
        // peek leaves the intent queued, so nextStartedActivity below can still take it.
        TestMedia.waitUntil { shadowOf(home).peekNextStartedActivity() != null }

        val reopened = TestMedia.openEditor(shadowOf(home).nextStartedActivity).get()
        assertEquals(frames[2].magic, reopened.getSession().frame)
        assertEquals(filters[3].magic, reopened.getSession().filter)
        // The adapter's selected indices are restored from the frame and filter kept in the draft.
        assertEquals(2, reopened.getMagicAdapter().frameIndex)
        assertEquals(3, reopened.getMagicAdapter().filterIndex)
        assertEquals(View.VISIBLE, reopened.binding.filterImage.visibility)
        assertTrue("working copies made again", reopened.getSession().mediaList.all { File(it.imageCroppedPath).exists() })
    }

    @Test
    fun aspectViewTakesTheHeightOfItsNewType() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = StableAspectView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(320, 100)) })
        idle()
        // Type 3 makes the 320-pixel-wide view 180 high, nine sixteenths of its width, replacing
        // the 100 given in the layout params.
        view.setType(3)
        idle()
        assertEquals(180, view.height)
    }

    @Test
    fun transitionAndEffectRunTheirCommandsAndReportTheMissingLibraryThenRefreshPlays() {
        val editor = TestMedia.openEditor(TestMedia.session(3)).get()
        val binding = editor.binding
        val media = editor.getSession().mediaList[1]
        idle(1500)
        tapItem(binding.selectedRecycler, 1) // the strip selects the photo
        assertEquals(1, editor.getSelectedImageAdapter().selectedPosition)
        // While a photo is selected the slideshow timer is cancelled, so getTimerTask returns
        // null.
        assertNull("a selected photo loops alone", editor.getTimerTask())

        // Opens a panel with the button and taps the item at position, then waits for loading to
        // end. It expects one EditorActivity log whose throwable is a LinkageError with the
        // builder in its stack trace, and a toast carrying that error's text.
        fun apply(button: View, position: Int, builder: String) {
            // Clearing the log first makes single() count only this apply's failure.
            ShadowLog.clear()
            button.performClick()
            idle()
            assertEquals(View.VISIBLE, binding.itemsRecyclerView.visibility)
            assertEquals(1, editor.getSelectedImageAdapter().selectedPosition)
            tapItem(binding.itemsRecyclerView, position)
            TestMedia.waitUntil { editor.loadingState.value == false }
            val failure = ShadowLog.getLogsForTag("EditorActivity").single().throwable
            assertTrue(failure is LinkageError)
            assertTrue("$builder was called", failure.stackTrace.any { it.methodName == builder })
            assertEquals(editor.getString(R.string.apply_failed, failure.toString()), ShadowToast.getTextOfLatestToast())
        }
        apply(binding.transitionButton, 1, "createTransitionCommand")
        // The item at position 1 of the transition list has id 21, and it stays on the media even
        // though its command failed.
        assertEquals(21, media.transition!!.id)
        apply(binding.effectButton, 1, "createEffectCommand")
        assertEquals(2, media.effect!!.id)
        // Applying an effect clears the transition, so a photo holds only one of the two.
        assertNull(media.transition)

        // "None" removes the effect without a command.
        ShadowLog.clear()
        // Position 0 is None: removing the effect runs no command, so nothing is logged.
        tapItem(binding.itemsRecyclerView, 0)
        TestMedia.waitUntil { editor.loadingState.value == false }
        assertNull(media.effect)
        assertTrue(ShadowLog.getLogsForTag("EditorActivity").isEmpty())

        binding.itemsCloseButton.performClick()
        // Closing resets the selection to -1 and shows the menu again.
        assertEquals(-1, editor.getSelectedImageAdapter().selectedPosition)
        assertEquals(View.VISIBLE, binding.menuLayout.visibility)
        assertEquals(View.GONE, binding.itemsRecyclerView.visibility)
        // After 300 ms the slideshow timer is running again.
        idle(300)
        assertNotNull("the slideshow plays again", editor.getTimerTask())
    }
}
