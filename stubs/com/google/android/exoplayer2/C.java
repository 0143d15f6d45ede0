// Stand-in for ExoPlayer 2's C (constants); only the members the app calls.
package com.google.android.exoplayer2;

public final class C {
    /** A time that is not known yet. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private C() {
    }
}
