// Stand-in for ExoPlayer 2's DataSource and its factory. The stand-in player opens media through
// Android's MediaPlayer, so no data source is ever read.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
