// Stand-in for ExoPlayer 2's DefaultExtractorsFactory. The stand-in player's MediaPlayer parses the
// container itself.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
