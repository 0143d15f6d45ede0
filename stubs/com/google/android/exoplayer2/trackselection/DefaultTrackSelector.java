// Stand-in for ExoPlayer 2's DefaultTrackSelector. Android's MediaPlayer picks the tracks in the
// stand-in player.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {
}
