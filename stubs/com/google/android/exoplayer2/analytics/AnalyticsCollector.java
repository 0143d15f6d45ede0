// Stand-in for ExoPlayer 2's AnalyticsCollector; only its factory is named.
package com.google.android.exoplayer2.analytics;

public class AnalyticsCollector {
    public static class Factory {
    }
}
