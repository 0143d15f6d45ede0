// Stand-in for ExoPlayer 2's SimpleExoPlayer: plays one media source through Android's own
// MediaPlayer, keeps ExoPlayer's state (playWhenReady, playback state, position) and tells its
// listeners of each change on the thread that prepared it.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {
    private final Context context;
    private final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    // The position asked for while the media is not prepared yet.
    private long pendingPositionMs;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        releaseMediaPlayer();
        pendingPositionMs = 0;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this::onPrepared);
        mediaPlayer.setOnCompletionListener(player -> setPlaybackState(STATE_ENDED));
        mediaPlayer.setOnErrorListener((player, what, extra) -> {
            onError(new IOException("MediaPlayer error " + what + ", " + extra));
            return true;
        });
        setPlaybackState(STATE_BUFFERING);
        try {
            mediaPlayer.setDataSource(context, mediaSource.getUri());
            mediaPlayer.setSurface(surface);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            onError(e);
        }
    }

    private void onPrepared(MediaPlayer player) {
        // As in ExoPlayer, the new timeline (and with it the duration) is known to the listeners
        // told of it; they hear that the player is ready afterwards.
        playbackState = STATE_READY;
        for (Player.EventListener listener : listeners) {
            // Each listener gets an empty Timeline and a null manifest. ExoPlayer passes a
            // timeline holding the item's window and, for HLS or DASH sources, the loaded
            // manifest, so code here must read the length from getDuration.
            listener.onTimelineChanged(new Timeline(), null, TIMELINE_CHANGE_REASON_PREPARED);
        }
        if (pendingPositionMs > 0) {
            player.seekTo((int) pendingPositionMs);
        }
        if (playWhenReady) {
            player.start();
        }
        notifyStateChanged();
    }

    private void onError(Exception cause) {
        releaseMediaPlayer();
        ExoPlaybackException error = new ExoPlaybackException(cause);
        for (Player.EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
        setPlaybackState(STATE_IDLE);
    }

    private boolean isPrepared() {
        return playbackState == STATE_READY || playbackState == STATE_ENDED;
    }

    private void setPlaybackState(int playbackState) {
        this.playbackState = playbackState;
        notifyStateChanged();
    }

    private void notifyStateChanged() {
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** Shows the video on this surface, or on none for null. */
    public void setVideoSurface(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (playbackState == STATE_READY) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
        notifyStateChanged();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /** Seeking an ended item makes it ready again, and it plays on if playWhenReady is set. */
    @Override
    public void seekTo(long positionMs) {
        if (!isPrepared()) {
            pendingPositionMs = positionMs;
            return;
        }
        mediaPlayer.seekTo((int) positionMs);
        if (playbackState == STATE_ENDED) {
            if (playWhenReady) {
                mediaPlayer.start();
            }
            setPlaybackState(STATE_READY);
        }
    }

    @Override
    public long getCurrentPosition() {
        return isPrepared() ? mediaPlayer.getCurrentPosition() : pendingPositionMs;
    }

    /** The media's length in milliseconds, or C.TIME_UNSET until it is known. */
    @Override
    public long getDuration() {
        if (!isPrepared()) {
            return C.TIME_UNSET;
        }
        int duration = mediaPlayer.getDuration();
        return duration < 0 ? C.TIME_UNSET : duration;
    }

    /** Stops playback and releases the media; prepare must be called again to play. */
    @Override
    public void stop() {
        releaseMediaPlayer();
        pendingPositionMs = 0;
        if (playbackState != STATE_IDLE) {
            setPlaybackState(STATE_IDLE);
        }
    }

    @Override
    public void release() {
        releaseMediaPlayer();
        listeners.clear();
        playbackState = STATE_IDLE;
    }
}
