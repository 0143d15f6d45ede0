// Stand-in for Play Billing's com.android.billingclient.api.BillingClient (the calls the app's
// BillingManager makes; answers are synchronous here).
package com.android.billingclient.api;

import java.util.List;

public abstract class BillingClient {
    /**
     * Lacks some of the library's codes, such as SERVICE_UNAVAILABLE, DEVELOPER_ERROR and
     * ITEM_ALREADY_OWNED.
     */
    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ERROR = 6;

        private BillingResponseCode() {
        }
    }

    public abstract boolean isReady();

    /** The store's details of the given products of skuType. */
    public abstract List<SkuDetails> querySkuDetails(String skuType, List<String> skus);

    /** The purchases of skuType the user holds. */
    public abstract List<Purchase> queryPurchases(String skuType);
}
