// Stand-in for ExoPlayer 2's DefaultHttpDataSourceFactory. Android's MediaPlayer makes the HTTP
// requests in the stand-in player.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory extends HttpDataSource.BaseFactory {
    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener, int connectTimeoutMillis,
                                        int readTimeoutMillis, boolean allowCrossProtocolRedirects) {
    }
}
