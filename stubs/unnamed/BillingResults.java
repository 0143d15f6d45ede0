// Stand-in for Play Billing's internal table of ready-made results.
package unnamed;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;

public final class BillingResults {
    public static final BillingResult serviceDisconnected =
            make(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    public static final BillingResult serviceTimeout =
            make(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");
    public static final BillingResult subscriptionsNotSupported =
            make(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support subscriptions.");
    public static final BillingResult subscriptionsUpdateNotSupported =
            make(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support subscriptions update.");
    public static final BillingResult extraParamsNotSupported =
            make(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support extra params.");

    private BillingResults() {
    }

    private static BillingResult make(int code, String message) {
        BillingResult.Builder builder = BillingResult.newBuilder();
        builder.responseCode = code;
        builder.debugMessage = message;
        return builder.build();
    }
}
