// Stand-in for the Brightcove Player SDK's com.brightcove.player.C (constants); only the members
// the app calls.
package com.brightcove.player;

public final class C {
    /** User agent that the ad player's HTTP data sources send. */
    public static final String HTTP_USER_AGENT = "BrightcovePlayer";

    private C() {
    }
}
