// Stand-in for Play Billing's internal task that asks the store for a buy intent.
package unnamed;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class GetBuyIntentTask implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final SkuDetails sku;
    private final String skuType;

    public GetBuyIntentTask(BillingClientImpl client, SkuDetails sku, String skuType) {
        this.client = client;
        this.sku = sku;
        this.skuType = skuType;
    }

    @Override
    public Bundle call() {
        return client.getBuyIntent(sku, skuType, null);
    }
}
