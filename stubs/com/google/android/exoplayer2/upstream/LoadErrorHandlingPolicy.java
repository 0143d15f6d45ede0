// Stand-in for ExoPlayer 2's LoadErrorHandlingPolicy interface.
package com.google.android.exoplayer2.upstream;

public interface LoadErrorHandlingPolicy {
}
