package com.belnevia.videomaker.effectsforpictures

import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import org.robolectric.Robolectric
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

    fun probe(file: File): Probe {
        val out = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height:format=duration",
            "-of", "default=noprint_wrappers=1", file.path)
        val values = out.lines().filter { '=' in it }.map { it.substringBefore('=') to it.substringAfter('=') }
        fun int(key: String) = values.firstOrNull { it.first == key }?.second?.toIntOrNull() ?: 0
        val seconds = values.firstOrNull { it.first == "duration" }?.second?.toDoubleOrNull() ?: 0.0
        return Probe(int("width"), int("height"), (seconds * 1000).toLong(),
            values.any { it == "codec_type" to "video" }, values.any { it == "codec_type" to "audio" })
    }

    /** Robolectric's MediaPlayer plays only what it is told about. */
    fun registerForPlayback(file: File, durationMs: Int) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(durationMs, 0))
    }

    /** A device starts the manifest's providers before any activity; Robolectric leaves it to the test. */
    fun startProviders() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
    }

    private fun ffmpeg(vararg args: Any): File {
        val file = args.last() as File
        file.parentFile?.mkdirs()
        run("ffmpeg", "-y", "-v", "error", *args.dropLast(1).map(Any::toString).toTypedArray(), file.path)
        return file
    }

    private fun run(vararg command: String): String {
        val process = ProcessBuilder(*command).redirectErrorStream(true).start()
        val out = process.inputStream.bufferedReader().readText()
        check(process.waitFor() == 0) { "${command.first()} failed: $out" }
        return out
    }
}
