/*
 * Builds real image, video and audio files with ffmpeg and reads them back with ffprobe. It also
 * holds the Robolectric set-up that a device does by itself: starting providers, registering media
 * and waiting on the looper. Every media helper goes through ffmpeg or run, which fail on a
 * non-zero exit. The session helpers put these files into SessionEntity objects shaped like the
 * app's own, and openEditor waits until the editor has turned them into clips.
 */
package com.belnevia.videomaker.effectsforpictures

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.belnevia.videomaker.effectsforpictures.entities.MediaEntity
import com.belnevia.videomaker.effectsforpictures.entities.SessionEntity
import com.belnevia.videomaker.effectsforpictures.screens.editor.EditorActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/** Real media for tests, made and measured with the machine's ffmpeg and ffprobe. */
object TestMedia {

    /** What ffprobe reads from a media file. */
    data class Probe(val width: Int, val height: Int, val durationMs: Long, val hasVideo: Boolean, val hasAudio: Boolean)

    /** A one-colour photo of the given size, written as PNG or JPEG by the file's extension. */
    fun photo(file: File, color: String = "red", width: Int = 320, height: Int = 240): File =
        ffmpeg("-f", "lavfi", "-i", "color=c=$color:s=${width}x$height", "-frames:v", "1", file)

    /** A short clip with a tone, for the player, the music cutter and saved videos. */
    fun video(file: File, seconds: Int = 2, width: Int = 320, height: Int = 240): File =
        ffmpeg("-f", "lavfi", "-i", "testsrc=s=${width}x$height:d=$seconds", "-f", "lavfi",
            "-i", "sine=d=$seconds", "-shortest", "-pix_fmt", "yuv420p", file)

    /** A tone of the given length, audio only (MP3 by the file's extension), for music. */
    fun tone(file: File, seconds: Int): File = ffmpeg("-f", "lavfi", "-i", "sine=d=$seconds", file)

    /** The RGB colour (0xRRGGBB) of one pixel of a video's frame at atMs. */
    fun rgb(file: File, x: Int, y: Int, atMs: Long = 1000): Int {
        /**
         * -ss before -i seeks the input, in seconds: atMs 1500 becomes 1.5. The filter crops the
         * one pixel at x, y, so the raw rgb24 output is exactly three bytes.
         */
        val process = ProcessBuilder("ffmpeg", "-v", "error", "-ss", "${atMs / 1000.0}", "-i", file.path,
            "-vf", "format=rgb24,crop=1:1:$x:$y", "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start()
        /**
         * Read to the end before waitFor, so a full pipe cannot block ffmpeg.
         */
        val bytes = process.inputStream.readBytes()
        check(process.waitFor() == 0 && bytes.size == 3) { "ffmpeg could not read a pixel of $file" }
        /**
         * Bytes are signed, so each is masked to 0..255 before being shifted in. FF 80 00 gives
         * ((0 shl 8 or 255) shl 8 or 128) shl 8 or 0, which is 0xFF8000 and not a negative value.
         */
        return bytes.fold(0) { colour, byte -> colour shl 8 or (byte.toInt() and 0xFF) }
    }

    fun probe(file: File): Probe {
        // Each output line looks like width=320 or codec_type=audio, and lines without '=' are
        // dropped below.
        val out = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height:format=duration",
            "-of", "default=noprint_wrappers=1", file.path)
        val values = out.lines().filter { '=' in it }.map { it.substringBefore('=') to it.substringAfter('=') }
        // The first match wins, so with several streams the first one's width is taken; a missing
        // key or a value such as N/A gives 0.
        fun int(key: String) = values.firstOrNull { it.first == key }?.second?.toIntOrNull() ?: 0
        val seconds = values.firstOrNull { it.first == "duration" }?.second?.toDoubleOrNull() ?: 0.0
        // duration=2.000000 gives 2000 ms. A stream kind counts as present if any codec_type line
        // names it.
        return Probe(int("width"), int("height"), (seconds * 1000).toLong(),
            values.any { it == "codec_type" to "video" }, values.any { it == "codec_type" to "audio" })
    }

    /** Robolectric's MediaPlayer plays only what it is told about (by path, or by file uri for MediaPlayer.create). */
    fun registerForPlayback(file: File, durationMs: Int) {
        // The 0 in MediaInfo is the preparation delay in milliseconds, so prepare completes at
        // once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(durationMs, 0))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("file://" + file.path), ShadowMediaPlayer.MediaInfo(durationMs, 0))
    }

    /** A device starts the manifest's providers before any activity; Robolectric leaves it to the test. */
    fun startProviders() {
        // Each test is a new process, but Robolectric keeps ProcessLifecycleOwner (static) between
        // tests: its counts of started and resumed activities start again from a new process's.
        val owner = ProcessLifecycleOwner.get()
        // The fields are private to the lifecycle library and are set by name, so a rename there
        // makes getDeclaredField throw. Zero counts with both sent flags true is the state of a
        // process where no activity has started.
        mapOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true).forEach { (name, value) ->
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }
        // Runs the initializer provider's onCreate, which attaches ProcessLifecycleOwner to the
        // application.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
    }

    /**
     * Starts the manifest's FileProvider as a device does, in a new process: Robolectric keeps its
     * static cache of folders between tests, whose files dirs differ.
     */
    fun startFileProvider() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // Robolectric builds the provider declared in the manifest, so its uris resolve against
        // this test's files dirs.
        Robolectric.setupContentProvider(FileProvider::class.java)
    }

    /** Asserts that the share intent hands on a content uri of the app's FileProvider that reads back the video. */
    fun assertSharesContentOf(video: File, send: Intent) {
        // !! fails the test when the intent carries no stream extra.
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(ContentResolver.SCHEME_CONTENT, uri.scheme)
        assertEquals("com.belnevia.videomaker.effectsforpictures.fileprovider", uri.authority)
        // Masking checks the read grant alone, whatever other flags are set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The read goes through the content resolver to the FileProvider, so startFileProvider
        // must have run; the bytes must equal the file's.
        val bytes = RuntimeEnvironment.getApplication().contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        assertArrayEquals(video.readBytes(), bytes)
    }

    /** A new session of the photos as home makes one (ratio code -1 portrait, 0 landscape, 1 square). */
    fun session(vararg photos: File, ratio: Int = 1): SessionEntity {
        // Each photo's createdTime is one millisecond after the last, keeping them distinct and in
        // order: created 5000 gives 5000, 5001, 5002.
        val created = System.currentTimeMillis()
        return SessionEntity(created, photos.mapIndexed { i, photo ->
            MediaEntity(imageRealPath = photo.path, createdTime = created + i) }.toMutableList(), ratio)
    }

    /** Idles the main looper until condition holds; work on Dispatchers.IO runs on real threads. */
    fun waitUntil(seconds: Int = 60, condition: () -> Boolean) {
        // A wall-clock deadline. Each turn runs the main looper's due work, then sleeps so IO
        // threads can progress.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out after $seconds s" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A new session of count photos of three sizes (in cacheDir), as the drag-and-drop screen hands it on. */
    fun session(count: Int, createdTime: Long = 1_700_000_000_000L): SessionEntity {
        // Colours and widths cycle every three photos: photo 4 is green at 480x240, and photo 5 is
        // blue at 640x240. The height stays 240.
        val dir = RuntimeEnvironment.getApplication().cacheDir
        return SessionEntity(createdTime, MutableList(count) { i ->
            val file = photo(File(dir, "photo$i.png"), listOf("red", "green", "blue")[i % 3], 320 + 160 * (i % 3))
            MediaEntity(imageRealPath = file.path, createdTime = createdTime + i)
        })
    }

    /** Opens the editor with the intent (as the app starts it) and waits until its clips are made. */
    fun openEditor(intent: Intent): ActivityController<EditorActivity> {
        // setup runs the full lifecycle up to visible.
        val controller = Robolectric.buildActivity(EditorActivity::class.java, intent).setup()
        val editor = controller.get()
        // loadingState.value == false is not true for null, so an unset state keeps waiting. Each
        // media's rawVideoPath file must also exist.
        waitUntil { editor.loadingState.value == false && editor.getSession().mediaList.all { File(it.rawVideoPath).exists() } }
        return controller
    }

    /**
     * Wraps the session in the extra the editor reads, EXTRA_SESSION.
     */
    fun openEditor(session: SessionEntity): ActivityController<EditorActivity> =
        openEditor(Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java).putExtra("EXTRA_SESSION", session))

    /** Polls (running the main looper's work, its clock moving on) until done holds; fails after a minute. */
    fun waitFor(what: String, done: () -> Boolean) {
        // Unlike waitUntil, idleFor moves the looper clock 20 ms each turn, so delayed posts come
        // due.
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
    }

    private fun ffmpeg(vararg args: Any): File {
        // The last argument must be the output File, and the others are turned into strings in
        // order. -y lets ffmpeg overwrite an existing file.
        val file = args.last() as File
        file.parentFile?.mkdirs()
        run("ffmpeg", "-y", "-v", "error", *args.dropLast(1).map(Any::toString).toTypedArray(), file.path)
        return file
    }

    private fun run(vararg command: String): String {
        // stderr is merged into the read stream, so a failure message carries the tool's error
        // text. The output is read fully before waitFor.
        val process = ProcessBuilder(*command).redirectErrorStream(true).start()
        val out = process.inputStream.bufferedReader().readText()
        check(process.waitFor() == 0) { "${command.first()} failed: $out" }
        return out
    }
}
