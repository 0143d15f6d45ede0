// Stand-in for ExoPlayer 2's LoadControl interface.
package com.google.android.exoplayer2;

public interface LoadControl {
}
