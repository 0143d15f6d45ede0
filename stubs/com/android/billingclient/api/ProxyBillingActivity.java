// Stand-in for Play Billing's com.android.billingclient.api.ProxyBillingActivity, which shows the
// store's buy screen and returns its result to the client's result_receiver. There is no store
// here, so it answers BILLING_UNAVAILABLE and finishes.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        if (receiver != null) {
            Bundle result = new Bundle();
            result.putString("DEBUG_MESSAGE", "No Play Store on this host.");
            receiver.send(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, result);
        }
        finish();
    }
}
