// Stand-in for the analytics SDK's configuration (only its default is used).
package unnamed;

public final class AnalyticsConfig {
    public static final AnalyticsConfig DEFAULT = new AnalyticsConfig();

    private AnalyticsConfig() {
    }
}
