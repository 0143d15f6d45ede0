// Stand-in for ExoPlayer 2's MediaSource: here it hands the media's address to the stand-in
// player, which opens it with Android's MediaPlayer.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {
    Uri getUri();
}
