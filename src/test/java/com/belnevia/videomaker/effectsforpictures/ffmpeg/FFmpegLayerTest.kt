/*
 * Drives drag-and-drop's Next button under Robolectric and measures the clips ffmpeg writes, using
 * TestMedia.probe. The ratio mode is a process-wide setting on FFmpegCommandGenerator, so each
 * loop pass sets it before it builds a fresh activity whose session carries the photo. nextSession
 * is the shared step: it clicks Next, polls until the editor is launched, and returns the
 * SessionEntity that intent carries. The failure test first calls MediaUtils.execute directly,
 * then goes through the screen again to show that a failed clip leaves empty paths.
 */
package com.belnevia.videomaker.effectsforpictures.ffmpeg

import android.content.Intent
import com.belnevia.videomaker.effectsforpictures.TestMedia
import com.belnevia.videomaker.effectsforpictures.entities.SessionEntity
import com.belnevia.videomaker.effectsforpictures.screens.drag_drop.DragDropActivity
import com.belnevia.videomaker.effectsforpictures.utils.ffmpeg.FFmpegCommandGenerator
import com.belnevia.videomaker.effectsforpictures.utils.ffmpeg.FFmpegCommandGenerator.RatioEditorMode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.MediaUtils
import java.io.File

/** The ffmpeg layer as the app's screens use it, measured with ffprobe. */
@RunWith(RobolectricTestRunner::class)
class FFmpegLayerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val dir = File(app.cacheDir, "my photos") // a space: quoted paths must reach ffmpeg whole

    /** With the mode home's ratio button sets, drag-and-drop's Next makes each photo's clip in that frame. */
    @Test
    fun eachRatioModeGivesClipsOfItsFrame() {
        val photo = TestMedia.photo(File(dir, "photo.png"))
        for ((mode, size) in listOf(RatioEditorMode.PORTRAIT to (720 to 1280),
                RatioEditorMode.LANDSCAPE to (1280 to 720), RatioEditorMode.SQUARE to (720 to 720))) {
            FFmpegCommandGenerator.setRatioMode(mode)
            val intent = Intent(app, DragDropActivity::class.java).putExtra("EXTRA_SESSION", TestMedia.session(photo))
            val media = nextSession(Robolectric.buildActivity(DragDropActivity::class.java, intent).setup().get()).mediaList[0]
            val clip = TestMedia.probe(File(media.rawVideoPath))
            assertEquals("$mode", size, clip.width to clip.height)
            // Each clip must last 3000 ms within 150 ms either way, so any length from 2850 to
            // 3150 passes.
            assertEquals(3000.0, clip.durationMs.toDouble(), 150.0)
        }
    }

    /** Clicks drag-and-drop's Next and returns the session it hands to the editor. */
    private fun nextSession(dragDrop: DragDropActivity): SessionEntity {
        dragDrop.binding.btnNext.performClick()
        var toEditor: Intent? = null
        // nextStartedActivity removes the intent it returns, so the lambda stores it in toEditor
        // the first time it appears instead of asking for it again.
        TestMedia.waitFor("the editor") { shadowOf(dragDrop).nextStartedActivity?.also { toEditor = it } != null }
        return toEditor!!.getParcelableExtra("EXTRA_SESSION")!!
    }

    /** A failing run returns ffmpeg's non-zero code after both callbacks, and the screen keeps no clip. */
    @Test
    fun failingCommandReturnsNonZeroAndDragDropKeepsNoClip() {
        val calls = mutableListOf<String>()
        // The photo file is never created, so ffmpeg cannot open its input.
        val missing = File(dir, "missing.png").path
        val code = runBlocking {
            MediaUtils.execute(FFmpegCommandGenerator.imageToVideo(missing, File(dir, "out.mp4").path,
                FFmpegCommandGenerator.defaultOptions(), 0), { calls += "start" }, { calls += "end" })
        }
        assertNotEquals(0, code)
        // Both callbacks run even though the command fails, and start comes before end.
        assertEquals(listOf("start", "end"), calls)
        assertFalse(File(dir, "out.mp4").exists())

        val intent = Intent(app, DragDropActivity::class.java).putExtra("EXTRA_SESSION", TestMedia.session(File(missing)))
        val media = nextSession(Robolectric.buildActivity(DragDropActivity::class.java, intent).setup().get()).mediaList[0]
        // Next still reaches the editor, but the media entry has neither a clip nor a cropped
        // copy.
        assertTrue(media.rawVideoPath.isEmpty() && media.imageCroppedPath.isEmpty())
    }
}
