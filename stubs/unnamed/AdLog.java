// Stand-in for the ads SDK's internal debug logger: writes to Android's log.
package unnamed;

public final class AdLog {
    private AdLog() {
    }

    public static void log(String message) {
        android.util.Log.d("Ads", message);
    }
}
