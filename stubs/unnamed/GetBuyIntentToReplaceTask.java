// Stand-in for Play Billing's internal task that asks the store for a buy intent replacing
// params.oldSku.
package unnamed;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

public final class GetBuyIntentToReplaceTask implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final BillingFlowParams params;
    private final SkuDetails sku;

    public GetBuyIntentToReplaceTask(BillingClientImpl client, BillingFlowParams params, SkuDetails sku) {
        this.client = client;
        this.params = params;
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        Bundle extras = new Bundle();
        extras.putStringArrayList("skusToReplace", new ArrayList<>(Collections.singletonList(params.oldSku)));
        return client.getBuyIntent(sku, sku.getType(), extras);
    }
}
