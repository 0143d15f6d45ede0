// Stand-in for ExoPlayer 2's DefaultControlDispatcher: passes on-screen control actions to the player.
package com.google.android.exoplayer2;

public class DefaultControlDispatcher {
    public boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
        return true;
    }
}
