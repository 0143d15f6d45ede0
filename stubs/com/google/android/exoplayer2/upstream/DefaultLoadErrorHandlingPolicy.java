// Stand-in for ExoPlayer 2's DefaultLoadErrorHandlingPolicy. In the stand-in player a load error
// ends playback and is reported through onPlayerError.
package com.google.android.exoplayer2.upstream;

public final class DefaultLoadErrorHandlingPolicy implements LoadErrorHandlingPolicy {
}
