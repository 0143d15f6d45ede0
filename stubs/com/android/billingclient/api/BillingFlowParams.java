// Stand-in for Play Billing's com.android.billingclient.api.BillingFlowParams (the options of
// one purchase flow).
package com.android.billingclient.api;

import java.util.ArrayList;

/**
 * Fields are set directly; the library builds this through BillingFlowParams.newBuilder().
 */
public final class BillingFlowParams {
    public String extraParam;
    public String accountId;
    public String obfuscatedProfileId;
    public String oldSku;
    public String oldSkuPurchaseToken;
    public int prorationMode;
    public ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
    public boolean vrPurchaseFlow;

    public BillingFlowParams(String extraParam) {
        this.extraParam = extraParam;
    }
}
