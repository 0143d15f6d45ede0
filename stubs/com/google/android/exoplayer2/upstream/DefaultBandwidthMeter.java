// Stand-in for ExoPlayer 2's DefaultBandwidthMeter: one shared meter; the stand-in player, which
// loads through Android's MediaPlayer, takes no samples.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultBandwidthMeter implements BandwidthMeter {
    private static DefaultBandwidthMeter singletonInstance;

    private DefaultBandwidthMeter() {
    }

    public static synchronized DefaultBandwidthMeter getSingletonInstance(Context context) {
        if (singletonInstance == null) {
            singletonInstance = new DefaultBandwidthMeter();
        }
        return singletonInstance;
    }
}
