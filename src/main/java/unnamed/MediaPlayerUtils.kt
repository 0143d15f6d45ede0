/*
 * Tears down a MediaPlayer in one call: it stops the player when it reports playing, then releases
 * it even if that check throws.
 */
package unnamed

import android.media.MediaPlayer

/**
 * Media player helper of the editor's music cutter.
 */
object MediaPlayerUtils {

    /** Stops the player if it is playing and frees it; it cannot be used afterwards. */
    fun releasePlayer(player: MediaPlayer) {
        try {
            if (player.isPlaying) player.stop()
        } catch (e: IllegalStateException) {
            // a player that never started can't be asked whether it plays; it is released all the same
        }
        player.release()
    }
}
