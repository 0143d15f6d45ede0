/*
 * Robolectric tests of the drag-and-drop reorder screen. pickedOnHome builds the intent home sends
 * after three photos come back from the picker. drag plays a long-press-and-move gesture on the
 * RecyclerView. whenStarted polls until the editor starts, because clip making finishes off the
 * main looper. The tests check that the new order and the generated clips reach the editor, that
 * edit mode returns the order as a result, and that back cancels with no data.
 */
package com.belnevia.videomaker.effectsforpictures.drag_drop

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.belnevia.videomaker.effectsforpictures.TestMedia
import com.belnevia.videomaker.effectsforpictures.entities.SessionEntity
import com.belnevia.videomaker.effectsforpictures.screens.drag_drop.DragDropActivity
import com.belnevia.videomaker.effectsforpictures.screens.editor.EditorActivity
import com.belnevia.videomaker.effectsforpictures.screens.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DragDropActivityTest {

    /**
     * The Robolectric application is used for permissions, the cache directory and file paths.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs main-looper tasks due within ms of simulated time; touch handling and item animations
     * need it between events.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Three photos picked on home after Portrait: the intent home starts the drag-and-drop screen with. */
    private fun pickedOnHome(): Pair<Intent, List<String>> {
        // Storage permissions let home accept the picked files.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Three one-colour PNGs; the returned paths keep pick order red, green, blue, which the
        // order assertions index into.
        val photos = listOf("red", "green", "blue").map { TestMedia.photo(File(app.cacheDir, "$it.png"), it).path }
        TestMedia.startProviders()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Portrait starts the picker for a result. receiveResult returns the file URIs under
        // extra_result_selection, and home then starts the drag-and-drop screen.
        home.binding.btnPortrait.performClick()
        idle()
        val pick = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("extra_result_selection", ArrayList(photos.map { Uri.fromFile(File(it)) })))
        // Home's started-activity queue is cleared after the intent is taken, so later reads on
        // home see nothing left over.
        return (shadowOf(home).nextStartedActivity to photos).also { shadowOf(home).clearNextStartedActivities() }
    }

    /** Long-presses the photo at [from] and drags it onto the one at [to], as a finger does. */
    private fun RecyclerView.drag(from: Int, to: Int) {
        // The item's centre in RecyclerView coordinates; !! fails if that position has not been
        // laid out.
        fun center(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView
            .let { floatArrayOf(it.left + it.width / 2f, it.top + it.height / 2f) }
        val start = center(from)
        val end = center(to)
        // Every event reuses this down time, so the events form one gesture.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) {
            dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
            // 20 simulated ms after each event let the recycler's handlers and drag animation run.
            idle(20)
        }
        touch(MotionEvent.ACTION_DOWN, start[0], start[1])
        // Waiting 100 ms past the long-press timeout turns the press into a drag before any move.
        idle(ViewConfiguration.getLongPressTimeout() + 100L)
        // A finger drops a little past the target's middle.
        for (step in 1..24) {
            val fraction = step / 20f
            touch(MotionEvent.ACTION_MOVE, start[0] + (end[0] - start[0]) * fraction, start[1] + (end[1] - start[1]) * fraction)
        }
        touch(MotionEvent.ACTION_UP, end[0], end[1])
    }

    /**
     * Polls for up to 60 s of wall time, idling the looper and sleeping 50 ms each round. Started
     * activities of other classes are consumed and skipped. It throws AssertionError on timeout.
     */
    private fun <T : Activity> whenStarted(activity: Activity, what: Class<T>): Intent {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            shadowOf(activity).nextStartedActivity?.let { if (it.component?.className == what.name) return it }
            Thread.sleep(50)
        }
        throw AssertionError("${what.simpleName} was not started")
    }

    @Test
    fun reorderedPhotosReachTheEditorWithClipsAndEditModeHandsTheOrderBack() {
        val (intent, photos) = pickedOnHome()
        val dragDrop = Robolectric.buildActivity(DragDropActivity::class.java, intent).setup().get()
        // Dropping the first photo on the third moves it to the end, so the order becomes photos
        // 1, 2, 0.
        dragDrop.binding.rvImages.drag(0, 2)
        dragDrop.binding.btnNext.performClick()

        val editorIntent = whenStarted(dragDrop, EditorActivity::class.java)
        assertTrue(dragDrop.isFinishing)
        // The editor intent carries the session as the EXTRA_SESSION parcelable.
        val session = editorIntent.getParcelableExtra<SessionEntity>("EXTRA_SESSION")!!
        assertEquals(listOf(photos[1], photos[2], photos[0]), session.mediaList.map { it.imageRealPath })
        for (media in session.mediaList) {
            // Each photo already has a clip, probed from rawVideoPath: it has video, lasts at
            // least 2.5 s and is taller than it is wide.
            val clip = TestMedia.probe(File(media.rawVideoPath))
            assertTrue(clip.hasVideo && clip.durationMs >= 2500 && clip.height > clip.width)
        }

        // The editor's reorder button opens the screen in edit mode; the new order comes back to it.
        val editor = Robolectric.buildActivity(EditorActivity::class.java, editorIntent).setup().get()
        editor.binding.reorderButton.performClick()
        val edit = shadowOf(editor).nextStartedActivityForResult
        // Reorder is started for a result with this request code.
        assertEquals(2393, edit.requestCode)
        val editDragDrop = Robolectric.buildActivity(DragDropActivity::class.java, edit.intent).setup().get()
        // Moving the last photo back to the front restores the picked order 0, 1, 2.
        editDragDrop.binding.rvImages.drag(2, 0)
        editDragDrop.binding.btnNext.performClick()
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(editDragDrop).resultCode)
        // The edit-mode screen's result intent is delivered to the editor as the system would
        // deliver it; the editor then updates its session order.
        shadowOf(editor).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(editDragDrop).resultIntent)
        idle()
        assertEquals(listOf(photos[0], photos[1], photos[2]), editor.getSession().mediaList.map { it.imageRealPath })
    }

    @Test
    fun backLeavesTheSessionUnchanged() {
        val (intent, _) = pickedOnHome()
        // Even in edit mode, back after a drag must cancel with no result intent and start
        // nothing, so the reorder is dropped.
        val dragDrop = Robolectric.buildActivity(DragDropActivity::class.java, intent.putExtra("EXTRA_IS_EDIT_MODE", true)).setup().get()
        dragDrop.binding.rvImages.drag(0, 2)
        dragDrop.binding.btnBack.performClick()
        idle()
        assertTrue(dragDrop.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dragDrop).resultCode)
        assertNull(shadowOf(dragDrop).resultIntent)
        assertNull(shadowOf(dragDrop).nextStartedActivity)
    }
}
