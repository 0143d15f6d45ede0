// Stand-in for ExoPlayer 2's ExoPlayerFactory. The stand-in player decodes, buffers and loads
// through Android's MediaPlayer, so the renderers, track selector, load control, DRM, bandwidth
// meter and analytics arguments are not used.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Looper;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, RenderersFactory renderersFactory,
                                                    TrackSelector trackSelector, LoadControl loadControl,
                                                    Object drmSessionManager, BandwidthMeter bandwidthMeter,
                                                    AnalyticsCollector.Factory analyticsCollectorFactory, Looper looper) {
        // The looper is ignored too. ExoPlayer calls its listeners on the given looper.
        return new SimpleExoPlayer(context);
    }
}
