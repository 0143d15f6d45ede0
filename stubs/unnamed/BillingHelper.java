// Stand-in for Play Billing's internal helper: logging and reading the response code and debug
// message out of a store answer bundle.
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingClient;

public final class BillingHelper {
    private BillingHelper() {
    }

    public static void logVerbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void logWarn(String tag, String message) {
        Log.w(tag, message);
    }

    /** The bundle's RESPONSE_CODE; none counts as OK, no bundle or an unreadable one as ERROR. */
    public static int getResponseCode(Bundle bundle, String tag) {
        if (bundle == null) {
            logWarn(tag, "Unexpected null bundle received!");
            return BillingClient.BillingResponseCode.ERROR;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) return BillingClient.BillingResponseCode.OK;
        // Any Number counts here, so a Long code gives its int value; the library takes only an
        // Integer and answers ERROR otherwise.
        if (code instanceof Number) return ((Number) code).intValue();
        logWarn(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return BillingClient.BillingResponseCode.ERROR;
    }

    public static String getDebugMessage(Bundle bundle, String tag) {
        if (bundle == null) return "";
        Object message = bundle.get("DEBUG_MESSAGE");
        return message == null ? "" : message.toString();
    }
}
