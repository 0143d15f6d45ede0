// Stand-in for Play Billing's com.android.billingclient.api.BillingClientImpl with its store:
// connected at once; it knows the products asked for (type "inapp", no price); it holds no
// purchase (the user has not paid) unless a test sets one through setPurchasesForTesting; and it
// refuses every buy intent with BILLING_UNAVAILABLE, since there is no Play Store on this host.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class BillingClientImpl extends BillingClient {
    private static final List<Purchase> purchasesForTesting = new ArrayList<>();

    /** For tests only: the purchases the store reports from now on (pass an empty list to clear). */
    public static void setPurchasesForTesting(List<Purchase> purchases) {
        purchasesForTesting.clear();
        purchasesForTesting.addAll(purchases);
    }

    public static final class Receiver {
        public final PurchasesUpdatedListener listener;

        Receiver(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }
    }

    public static final class BroadcastManager {
        public final Receiver receiver;

        BroadcastManager(PurchasesUpdatedListener listener) {
            receiver = new Receiver(listener);
        }
    }

    /**
     * Fixed to true here; the library's client learns which of these features the Play service
     * supports when it connects.
     */
    public final boolean subscriptionsSupported = true;
    public final boolean subscriptionsUpdateSupported = true;
    public final boolean extraParamsSupported = true;
    public final boolean apiV9Supported = true;
    public final boolean pendingPurchasesEnabled = true;
    public final String libraryVersion = "stand-in";
    public final String accountName = null;
    public final BroadcastManager broadcastManager;
    /** Where ProxyBillingActivity sends the result of a buy screen. */
    public final ResultReceiver resultReceiver;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        broadcastManager = new BroadcastManager(listener);
        resultReceiver = new ResultReceiver(mainHandler) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                BillingResult.Builder builder = BillingResult.newBuilder();
                builder.responseCode = resultCode;
                builder.debugMessage = resultData == null ? "" : resultData.getString("DEBUG_MESSAGE", "");
                // Always passes null purchases; the library's client reads the purchases the buy
                // screen returns from resultData.
                listener.onPurchasesUpdated(builder.build(), null);
            }
        };
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public List<SkuDetails> querySkuDetails(String skuType, List<String> skus) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : skus) {
            try {
                details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", skuType)
                        .put("packageName", context.getPackageName()).toString()));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return details;
    }

    @Override
    public List<Purchase> queryPurchases(String skuType) {
        // Ignores skuType and returns every test purchase; the library answers only with purchases
        // of the type asked for.
        return new ArrayList<>(purchasesForTesting);
    }

    /** Reports result to the purchases-updated listener, with no purchases. */
    public void notifyResult(BillingResult result) {
        broadcastManager.receiver.listener.onPurchasesUpdated(result, null);
    }

    /** Runs task on a worker thread; onTimeout (if any) runs on the main thread when it overruns. */
    public Future<?> executeAsync(Callable<?> task, long timeoutMillis, Runnable onTimeout) {
        // Starts a new daemon thread per task, where the library submits tasks to its own executor
        // service.
        FutureTask<?> future = new FutureTask<>(task);
        Thread thread = new Thread(future, "billing-stand-in");
        thread.setDaemon(true);
        thread.start();
        if (onTimeout != null) {
            mainHandler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMillis);
        }
        return future;
    }

    /** The store's answer to a buy request: none can be made here. */
    public Bundle getBuyIntent(SkuDetails sku, String skuType, Bundle extraParams) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", BillingResponseCode.BILLING_UNAVAILABLE);
        bundle.putString("DEBUG_MESSAGE", "No Play Store on this host: " + sku.getSku() + " cannot be bought.");
        return bundle;
    }
}
