// Stand-in for mobile-ffmpeg's media information probe (not served): asks the host's ffprobe.
package unnamed

import java.io.IOException

/**
 * Stand-in for mobile-ffmpeg's media information probe (not served): read(path) runs the host's
 * ffprobe on the file. duration is in milliseconds, or null when ffprobe reports none.
 */
class MediaInfo(val duration: Long?) {
    companion object {
        /** Throws IOException when ffprobe cannot be run or does not accept the file. */
        @JvmStatic
        fun read(path: String): MediaInfo {
            val process = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "default=noprint_wrappers=1:nokey=1", path).redirectErrorStream(true).start()
            process.outputStream.close()
            val output = process.inputStream.bufferedReader().readText()
            if (process.waitFor() != 0) throw IOException("ffprobe failed on $path: $output")
            val seconds = output.lineSequence().firstNotNullOfOrNull { it.trim().toDoubleOrNull() }
            return MediaInfo(seconds?.let { Math.round(it * 1000) })
        }
    }
}
