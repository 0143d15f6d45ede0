/*
 * Drives the export screen end to end. Each test builds a fresh photo session, renders its clips
 * with the FFmpeg command runner, and launches the screen from the intent that
 * MediaUtils.exportSession starts. It then waits on completed and checks the preview file. Size,
 * length and pixel colour are probed from that file with tolerances. The first test follows the
 * preview into share and save, then opens the saved list and the home screen to find the saved
 * file there.
 */
package com.belnevia.videomaker.effectsforpictures.screens.export

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.VideoView
import com.belnevia.videomaker.effectsforpictures.R
import com.belnevia.videomaker.effectsforpictures.TestMedia
import com.belnevia.videomaker.effectsforpictures.entities.FilterEntity
import com.belnevia.videomaker.effectsforpictures.entities.FrameEntity
import com.belnevia.videomaker.effectsforpictures.entities.MusicEntity
import com.belnevia.videomaker.effectsforpictures.entities.SessionEntity
import com.belnevia.videomaker.effectsforpictures.screens.editor.adapter.filters
import com.belnevia.videomaker.effectsforpictures.screens.editor.adapter.frames
import com.belnevia.videomaker.effectsforpictures.screens.home.HomeActivity
import com.belnevia.videomaker.effectsforpictures.screens.my_saved.MySavedActivity
import com.belnevia.videomaker.effectsforpictures.utils.ffmpeg.CommandRunner
import com.belnevia.videomaker.effectsforpictures.utils.ffmpeg.FFmpegCommandGenerator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import unnamed.MediaUtils
import java.io.File
import kotlin.math.abs

/** The export screen builds the MP4 from the editor's session, previews, shares and saves it. */
@RunWith(RobolectricTestRunner::class)
class ExportActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A portrait session of three blue photos, each made into a 3 s clip the way the editor makes them. */
    private fun session(): SessionEntity {
        // Three photos at 0.png to 2.png in the cache, all blue, so the centre colour after export
        // can be compared with pure blue.
        val photos = (0..2).map { TestMedia.photo(File(app.cacheDir, "$it.png"), "blue") }
        return TestMedia.session(*photos.toTypedArray(), ratio = -1).apply {
            applyRatioEditorMode()
            mediaList.forEachIndexed { i, media ->
                media.rawVideoPath = MediaUtils.getSessionFolder(app, id) + "/$i.mp4"
                CommandRunner(FFmpegCommandGenerator.imageToVideo(media.imageRealPath, media.rawVideoPath,
                    FFmpegCommandGenerator.defaultOptions(), 0)).run()
            }
        }
    }

    /** Starts the screen as the editor does and waits until it says the export completed. */
    private fun export(session: SessionEntity, hd: Boolean = false): ExportActivity {
        // A plain activity plays the editor's part: exportSession starts the export screen from
        // it, and its shadow records that intent instead of launching anything.
        val editor = Robolectric.buildActivity(Activity::class.java).setup().get()
        MediaUtils.exportSession(editor, session, hd, null, null)
        // Building from the recorded intent gives the screen exactly the extras the editor would
        // send.
        val activity = Robolectric.buildActivity(ExportActivity::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        // The == true comparison treats a value that is not yet set as not done.
        TestMedia.waitFor("export") { activity.completed.get() == true }
        return activity
    }

    /** The file the player view was given. */
    private fun preview(activity: ExportActivity): File =
        File(Uri.parse(shadowOf(activity.binding.videoView.getChildAt(0) as VideoView).videoPath).path!!)

    /**
     * Length passes within 800 ms either way, so for 9000 both 8400 and 9600 pass.
     */
    private fun assertSizeAndLength(video: File, width: Int, height: Int, ms: Long) = TestMedia.probe(video).run {
        assertEquals("size", width to height, this.width to this.height)
        assertTrue("length $durationMs, expected $ms", abs(durationMs - ms) < 800)
    }

    /**
     * Compares the channels at shifts 16, 8 and 0 separately, and each may be off by under 40. For
     * expected 0x0000FF, an actual 0x1010E0 passes, with differences of 16, 16 and 31.
     */
    private fun assertColour(expected: Int, actual: Int) = assertTrue("colour %06x, expected %06x".format(actual, expected),
        (0..16 step 8).all { abs((expected shr it and 0xFF) - (actual shr it and 0xFF)) < 40 })

    @Test
    fun exportsPreviewsSharesAndSaves() {
        val activity = export(session())
        val binding = activity.binding
        // Success text, a full progress bar and a visible player all show once the export is done.
        assertEquals(app.getString(R.string.success), binding.textStatus.text.toString())
        assertEquals(100, binding.progressBar.progress)
        assertEquals(View.VISIBLE, binding.videoView.visibility)
        val video = preview(activity)
        // Portrait output without hd is 720x1280.
        assertSizeAndLength(video, 720, 1280, 9000)

        // The file provider is started before the click so sharing can build a URI for the file.
        TestMedia.startFileProvider()
        binding.shareButton.performClick()
        // Sharing starts a chooser, and the ACTION_SEND intent travels as the chooser's
        // EXTRA_INTENT.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        TestMedia.assertSharesContentOf(video, send)

        binding.saveButton.performClick()
        // The saved copy keeps the preview's file name, inside the save folder.
        val saved = File(MediaUtils.getSaveFolder(app), video.name)
        // Robolectric's media scanner records the path and never calls back (the callback finishes).
        TestMedia.waitFor("save") { saved.path in ShadowMediaScannerConnection.getSavedPaths() }
        assertEquals(app.getString(R.string.successfully_saved), ShadowToast.getTextOfLatestToast())
        // Saving moves the file, so the preview path no longer exists.
        assertFalse(video.exists())
        assertSizeAndLength(saved, 720, 1280, 9000)
        val mySaved = Robolectric.buildActivity(MySavedActivity::class.java).setup().get()
        // Idling the main looper runs whatever the screen queued there, so the adapter is read
        // after the list is filled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(saved), (mySaved.binding.rvSavedList.adapter as unnamed.MySavedAdapter).data)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Home shows the same single saved video in its own list.
        assertEquals(1, home.binding.rclSaved.adapter!!.itemCount)
    }

    @Test
    fun framesOrFiltersTheWholeVideo() {
        // A frame alone. The corner pixel (4,4) should take the frame's colour, while the centre
        // of the 720x1280 picture, (360,640), stays blue.
        val framed = preview(export(session().apply { frame = frames[2].magic as FrameEntity }))
        assertSizeAndLength(framed, 720, 1280, 9000)
        assertColour(0xE5BA39, TestMedia.rgb(framed, 4, 4))
        assertColour(0x0000FF, TestMedia.rgb(framed, 360, 640))

        // A filter alone, on a fresh session, changes the centre pixel from pure blue to the
        // asserted colour.
        val filtered = preview(export(session().apply { filter = filters[1].magic as FilterEntity }))
        assertSizeAndLength(filtered, 720, 1280, 9000)
        assertColour(0x1C50B9, TestMedia.rgb(filtered, 360, 640))
    }

    /** A span longer than the video loops the video to the span; a shorter one loops the audio to the video. */
    @Test
    fun theMusicSpanSetsTheAudio() {
        // A 20 s tone, longer than both spans tried below.
        val track = TestMedia.tone(File(app.cacheDir, "track.mp3"), 20)
        // Each triple is start, end and expected length. 2000 to 14000 is a 12000 ms span, above
        // the 9000 ms video, so the output lasts 12000. 1000 to 3000 is 2000 ms, below it, so the
        // output stays 9000.
        for ((start, end, length) in listOf(Triple(2_000f, 14_000f, 12_000L), Triple(1_000f, 3_000f, 9_000L))) {
            val video = preview(export(session().apply {
                music = MusicEntity(1, "tone", track.path, duration = 20_000)
                musicStartTime = start
                musicEndTime = end
            }))
            assertTrue(TestMedia.probe(video).hasAudio)
            assertSizeAndLength(video, 720, 1280, length)
        }
    }

    /**
     * With hd true, the same 9000 ms session comes out at 1080x1920.
     */
    @Test
    fun hdGivesTheHdSize() = assertSizeAndLength(preview(export(session(), hd = true)), 1080, 1920, 9000)

    /**
     * Both overlays take FFmpegCommandC's template, whose native library is absent: the progress still ends,
     * no preview shows, and the error goes on to the thread's uncaught-exception handler (on a device, a crash).
     */
    @Test
    fun frameWithFilterCallsTheNativeTemplate() {
        // Errors that reach this thread's uncaught-exception handler are collected here instead of
        // failing the run.
        val thrown = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> thrown += e }
        try {
            val activity = export(session().apply { frame = frames[2].magic as FrameEntity; filter = filters[1].magic as FilterEntity })
            // The player stays GONE because no preview is set up.
            assertEquals(View.GONE, activity.binding.videoView.visibility)
        } finally {
            // The previous handler is restored even when an assertion fails, so later tests keep
            // the runner's handler.
            thread.uncaughtExceptionHandler = previous
        }
        // Exactly one error arrives, and it is a LinkageError, the kind the JVM raises when a
        // native method cannot be linked.
        assertTrue(thrown.toString(), thrown.single() is LinkageError)
    }
}
