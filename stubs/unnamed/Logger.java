// Stand-in for the ads SDK's client logger (the code's Logger and Log): writes to Android's log.
package unnamed;

public final class Logger {
    private static final String TAG = "Ads";

    private Logger() {
    }

    public static void e(String message, Throwable throwable) {
        android.util.Log.e(TAG, message, throwable);
    }
}
