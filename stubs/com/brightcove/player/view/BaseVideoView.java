// Stand-in for the Brightcove Player SDK's BaseVideoView: a player view over Android's own
// VideoView (MediaPlayer) that keeps a list of videos and reports what happens on its event
// emitter. It pauses for WILL_INTERRUPT_CONTENT and plays on PLAY, as an ad plug-in expects.
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventType;
import com.brightcove.player.model.Video;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseVideoView extends FrameLayout {
    protected final EventEmitter eventEmitter = new EventEmitter();
    protected final VideoView videoView;
    private final List<Video> videos = new ArrayList<>();

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setOnCompletionListener(mediaPlayer -> eventEmitter.emit(EventType.COMPLETED));
        videoView.setOnErrorListener((mediaPlayer, what, extra) -> {
            Map<String, Object> properties = new HashMap<>();
            properties.put("what", what);
            properties.put("extra", extra);
            eventEmitter.emit(EventType.ERROR, properties);
            // Handled here, so VideoView shows no dialog of its own.
            return true;
        });
        eventEmitter.on(EventType.WILL_INTERRUPT_CONTENT, event -> pause());
        eventEmitter.on(EventType.PLAY, event -> start());
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public void setMediaController(MediaController mediaController) {
        videoView.setMediaController(mediaController);
    }

    /** Adds a video to the list; the first one added becomes the video on screen. */
    public void add(Video video) {
        videos.add(video);
        if (videos.size() == 1) {
            setVideoPath(video.getUrl());
            Map<String, Object> properties = new HashMap<>();
            properties.put("video", video);
            eventEmitter.emit(EventType.DID_SET_VIDEO, properties);
        }
    }

    /** Stops playback and empties the list. */
    public void clear() {
        stopPlayback();
        videos.clear();
    }

    public void setVideoPath(String path) {
        videoView.setVideoPath(path);
    }

    /**
     * Starts VideoView and reports DID_PLAY itself, and pause below reports DID_PAUSE the same
     * way. The Brightcove SDK's view instead emits PLAY or PAUSE and leaves the playing and the
     * DID_ events to its display component. Emitting PLAY here still plays, through the listener
     * set in the constructor.
     */
    public void start() {
        videoView.start();
        eventEmitter.emit(EventType.DID_PLAY);
    }

    public void pause() {
        videoView.pause();
        eventEmitter.emit(EventType.DID_PAUSE);
    }

    public void seekTo(int position) {
        videoView.seekTo(position);
    }

    public void stopPlayback() {
        videoView.stopPlayback();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public boolean canPause() {
        return videoView.canPause();
    }

    public int getDuration() {
        return videoView.getDuration();
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }
}
