/*
 * Starts a MediaPlayer once it reports prepared; as an object, one instance serves every player.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.media.MediaPlayer

internal object StartOnPreparedListener : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.start()
    }
}
