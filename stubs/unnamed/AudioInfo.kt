// Stand-in for mobile-ffmpeg's audio-file reader (not served): asks the host's ffprobe.
package unnamed

/**
 * Stand-in for the audio-file reader of mobile-ffmpeg's probe (not served): read(path) asks the
 * host's ffprobe through MediaInfo. duration is in milliseconds, or null when none is reported.
 */
class AudioInfo(val duration: Long?) {
    companion object {
        @JvmStatic
        fun read(path: String): AudioInfo = AudioInfo(MediaInfo.read(path).duration)
    }
}
