// Stand-in for ExoPlayer 2's TransferListener interface.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
