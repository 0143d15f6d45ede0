// Stand-in for Play Billing's internal task that asks the store for a buy intent with extra
// parameters (the stand-in store answers every API version and option alike).
package unnamed;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class GetBuyIntentExtraParamsTask implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final SkuDetails sku;
    private final String skuType;
    private final Bundle extraParams;

    public GetBuyIntentExtraParamsTask(BillingClientImpl client, int apiVersion, SkuDetails sku,
                                       String skuType, BillingFlowParams params, Bundle extraParams) {
        this.client = client;
        this.sku = sku;
        this.skuType = skuType;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() {
        return client.getBuyIntent(sku, skuType, extraParams);
    }
}
