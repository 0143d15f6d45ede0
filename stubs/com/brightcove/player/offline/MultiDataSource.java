// Stand-in for the Brightcove Player SDK's MultiDataSource (HTTP or offline storage). Only its
// factory is named; the stand-in ExoPlayer opens media through Android's MediaPlayer.
package com.brightcove.player.offline;

import android.content.Context;

import com.brightcove.player.network.PlayerBandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

public final class MultiDataSource {
    private MultiDataSource() {
    }

    public static final class Factory implements DataSource.Factory {
        public Factory(Context context, HttpDataSource.BaseFactory httpDataSourceFactory, PlayerBandwidthMeter transferListener) {
        }
    }
}
