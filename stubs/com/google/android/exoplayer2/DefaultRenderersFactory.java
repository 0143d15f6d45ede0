// Stand-in for ExoPlayer 2's DefaultRenderersFactory. The stand-in player renders through Android's
// MediaPlayer, so it builds no renderers.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory implements RenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }
}
