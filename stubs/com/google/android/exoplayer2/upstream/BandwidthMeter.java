// Stand-in for ExoPlayer 2's BandwidthMeter interface and its listener.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
    interface EventListener {
        void onBandwidthSample(int elapsedMs, long bytes, long bitrate);
    }
}
