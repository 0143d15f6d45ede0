// Stand-in for the Brightcove Player SDK's PlayerBandwidthMeter. The stand-in ExoPlayer hands
// loading to Android's MediaPlayer, so no transfer passes through this meter and it reports no
// samples.
package com.brightcove.player.network;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

public class PlayerBandwidthMeter implements BandwidthMeter, TransferListener {
    public PlayerBandwidthMeter(Context context, Handler eventHandler, BandwidthMeter.EventListener eventListener) {
    }
}
