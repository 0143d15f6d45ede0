// Stand-in for ExoPlayer 2's Timeline. The stand-in player plays one media item, so its timeline
// carries no windows; the player's getDuration gives the item's length.
package com.google.android.exoplayer2;

public final class Timeline {
}
