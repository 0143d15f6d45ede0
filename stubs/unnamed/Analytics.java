// Stand-in for the analytics SDK that HomeActivity starts (Analytics.init): it keeps the
// configuration and sends nothing.
package unnamed;

public final class Analytics {
    private static AnalyticsConfig config;

    private Analytics() {
    }

    public static void init(AnalyticsConfig analyticsConfig) {
        config = analyticsConfig;
    }
}
