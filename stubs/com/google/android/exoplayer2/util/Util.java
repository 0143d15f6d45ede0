// Stand-in for ExoPlayer 2's Util; only the members the app calls.
package com.google.android.exoplayer2.util;

import android.os.Looper;

public final class Util {
    private Util() {
    }

    /** The calling thread's Looper, or the main Looper when the thread has none. */
    public static Looper getLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }
}
