// Stand-in for ExoPlayer 2's DefaultLoadControl. The stand-in player leaves buffering to Android's
// MediaPlayer, so the buffer sizes are not used.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.DefaultAllocator;

public class DefaultLoadControl implements LoadControl {
    public DefaultLoadControl(DefaultAllocator allocator, int minBufferAudioMs, int minBufferVideoMs, int maxBufferMs,
                              int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs, int targetBufferBytes,
                              boolean prioritizeTimeOverSizeThresholds, int backBufferDurationMs,
                              boolean retainBackBufferFromKeyframe) {
    }
}
